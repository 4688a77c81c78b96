package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Sets the semantics for sms service error
 *
 * @param smsServiceErrorMessageLabel sms service error message label
 */
internal class SmsServiceErrorSemantics(private val smsServiceErrorMessageLabel: String) :
    (SemanticsPropertyReceiver) -> Unit {
    /**
     * Uses the same tag as the validation error, so tests tell the two apart by the label, not the
     * tag.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = smsServiceErrorMessageLabel
        semantics.testTag = "checkout_contact_sms_error"
    }
}
