package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoUiState
import com.taltelin.mobile.checkout.ui.scheduleorder.OptInStatus

/**
 * Same filled fields as Lambda7, but OptInStatus.Loading with contact info already present.
 * Lambda1 has both states Loading instead.
 */
@Composable
@Suppress("FunctionName")
internal fun ContactInfoScreenPreviewLambda8() = Column {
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
