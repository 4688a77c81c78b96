/*
 * Renders ContactInfoScreen in a Column with first and last name set, an empty phone number, and
 * the status OptingIn.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoUiState
import com.taltelin.mobile.checkout.ui.scheduleorder.OptInStatus

@Composable
@Suppress("FunctionName")
internal fun ContactInfoScreenOptingInPreview() = Column {
    // Unlike the already-opted-in preview, the phone number stays empty while opting in.
    ContactInfoScreen(
        contactInfoInterface = ContactInfoInterfaceStub,
        contactInfoState = ContactInfoUiState.ContactInfo(
            firstName = "Alex",
            lastName = "Example",
            phoneNumber = ""
        ),
        smsOptInStatusState = OptInStatus.OptingIn
    )
}
