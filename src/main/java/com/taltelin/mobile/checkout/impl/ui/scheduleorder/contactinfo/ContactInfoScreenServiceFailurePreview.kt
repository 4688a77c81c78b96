/*
 * Renders ContactInfoScreen in a Column with only a phone number filled and the opt-in status
 * ServiceFailure.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoUiState
import com.taltelin.mobile.checkout.ui.scheduleorder.OptInStatus

@Composable
@Suppress("FunctionName")
internal fun ContactInfoScreenServiceFailurePreview() = Column {
    // Both names are empty, so the failure shows beside a phone number alone.
    ContactInfoScreen(
        contactInfoInterface = ContactInfoInterfaceStub,
        contactInfoState = ContactInfoUiState.ContactInfo(
            firstName = "",
            lastName = "",
            phoneNumber = "(555) 555-5555"
        ),
        smsOptInStatusState = OptInStatus.ServiceFailure
    )
}
