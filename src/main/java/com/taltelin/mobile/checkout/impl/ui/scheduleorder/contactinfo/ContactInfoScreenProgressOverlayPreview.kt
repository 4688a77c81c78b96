package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoUiState
import com.taltelin.mobile.checkout.ui.scheduleorder.OptInStatus

/**
 * Same empty fields as the not-supported preview, but with DidNotOptIn and isProgressOverlayOn
 * set. No other function here passes the overlay flag.
 */
@Composable
@Suppress("FunctionName")
internal fun ContactInfoScreenProgressOverlayPreview() = Column {
    ContactInfoScreen(
        contactInfoInterface = ContactInfoInterfaceStub,
        contactInfoState = ContactInfoUiState.ContactInfo(
            firstName = "",
            lastName = "",
            phoneNumber = ""
        ),
        smsOptInStatusState = OptInStatus.DidNotOptIn,
        isProgressOverlayOn = true
    )
}
