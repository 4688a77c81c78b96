/*
 * Renders ContactInfoScreen in a Column with both the contact info and the SMS opt-in status set
 * to Loading, so no field values are supplied.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoUiState
import com.taltelin.mobile.checkout.ui.scheduleorder.OptInStatus

@Composable
@Suppress("FunctionName")
internal fun ContactInfoScreenLoadingPreview() = Column {
    ContactInfoScreen(
        contactInfoInterface = ContactInfoInterfaceStub,
        contactInfoState = ContactInfoUiState.Loading,
        smsOptInStatusState = OptInStatus.Loading
    )
}
