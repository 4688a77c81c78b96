package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoUiState
import com.taltelin.mobile.checkout.ui.scheduleorder.OptInStatus

/**
 * Same filled fields as the already-opted-in preview, but OptInStatus.Loading with contact info
 * already present. The loading preview has both states Loading instead.
 */
@Composable
@Suppress("FunctionName")
internal fun ContactInfoScreenOptInLoadingPreview() = Column {
    ContactInfoScreen(
        contactInfoInterface = ContactInfoInterfaceStub,
        contactInfoState = ContactInfoUiState.ContactInfo(
            firstName = "Alex",
            lastName = "Example",
            phoneNumber = "(555) 555-5555"
        ),
        smsOptInStatusState = OptInStatus.Loading
    )
}
