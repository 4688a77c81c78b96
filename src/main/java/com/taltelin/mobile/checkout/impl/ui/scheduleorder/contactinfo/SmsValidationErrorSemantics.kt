package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Sets the semantics for sms validation error
 *
 * @param smsValidationErrorLabel sms validation error label
 */
internal class SmsValidationErrorSemantics(private val smsValidationErrorLabel: String) :
    (SemanticsPropertyReceiver) -> Unit {
    /**
     * Uses the same tag as the service error, so a lookup by this tag matches whichever error is
     * shown.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = smsValidationErrorLabel
        semantics.testTag = "checkout_contact_sms_error"
    }
}
