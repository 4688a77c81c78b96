/*
 * Renders ContactInfoScreen in a Column with every field empty and the opt-in status NotSupported.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoUiState
import com.taltelin.mobile.checkout.ui.scheduleorder.OptInStatus

@Composable
@Suppress("FunctionName")
internal fun ContactInfoScreenOptInNotSupportedPreview() = Column {
    // The progress overlay argument is left out, so this preview relies on the screen's default
    // for it.
    ContactInfoScreen(
        contactInfoInterface = ContactInfoInterfaceStub,
        contactInfoState = ContactInfoUiState.ContactInfo(
            firstName = "",
            lastName = "",
            phoneNumber = ""
        ),
        smsOptInStatusState = OptInStatus.NotSupported
    )
}
