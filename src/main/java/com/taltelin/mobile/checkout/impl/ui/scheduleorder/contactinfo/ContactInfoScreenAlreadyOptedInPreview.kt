package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoUiState
import com.taltelin.mobile.checkout.ui.scheduleorder.OptInStatus

/**
 * Every field is filled and the status is AlreadyOptedIn. The opt-in loading preview keeps these
 * same values and changes only the opt-in status.
 */
@Composable
@Suppress("FunctionName")
internal fun ContactInfoScreenAlreadyOptedInPreview() = Column {
    ContactInfoScreen(
        contactInfoInterface = ContactInfoInterfaceStub,
        contactInfoState = ContactInfoUiState.ContactInfo(
            firstName = "Alex",
            lastName = "Example",
            phoneNumber = "(555) 555-5555"
        ),
        smsOptInStatusState = OptInStatus.AlreadyOptedIn
    )
}
