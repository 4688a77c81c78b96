package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * `SMS Loading Test Tag` this indicates test tag for the SMS loading of the contact screen
 */
internal object SmsLoadingTestTag : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Single shared instance; tests use this tag to find the loading indicator while the SMS state
     * is pending.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "checkout_contact_sms_loading"
    }
}
