/*
 * Renders ContactInfoScreen in a Column with names and a phone number full of punctuation and
 * symbols, and the status DidNotOptIn.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoUiState
import com.taltelin.mobile.checkout.ui.scheduleorder.OptInStatus

@Composable
@Suppress("FunctionName")
internal fun ContactInfoScreenSpecialCharactersPreview() = Column {
    // The phone string mixes dashes, parentheses and spaces and is longer than other previews'
    // numbers.
    ContactInfoScreen(
        contactInfoInterface = ContactInfoInterfaceStub,
        contactInfoState = ContactInfoUiState.ContactInfo(
            firstName = "te-st' firs>t",
            lastName = "l@st_N#Me",
            phoneNumber = "555-55-55-(555) 555-5555"
        ),
        smsOptInStatusState = OptInStatus.DidNotOptIn
    )
}
