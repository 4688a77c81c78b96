/*
 * Renders ContactInfoScreen in a Column with only a first name set and the opt-in status
 * DidNotOptIn.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoUiState
import com.taltelin.mobile.checkout.ui.scheduleorder.OptInStatus

@Composable
@Suppress("FunctionName")
internal fun ContactInfoScreenFirstNameOnlyPreview() = Column {
    // Empty last name and phone number keep the ContactInfo state, not Loading, but leave it
    // partly filled.
    ContactInfoScreen(
        contactInfoInterface = ContactInfoInterfaceStub,
        contactInfoState = ContactInfoUiState.ContactInfo(
            firstName = "Alex",
            lastName = "",
            phoneNumber = ""
        ),
        smsOptInStatusState = OptInStatus.DidNotOptIn
    )
}
