package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Set the semantics for the sms opt in
 *
 * @param smsOptInLabel sms opt in label
 */
internal class SmsOptInSemantics(private val smsOptInLabel: String) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The label is announced by screen readers, and the fixed tag lets UI tests find the opt-in
     * text.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = smsOptInLabel
        semantics.testTag = "checkout_contact_sms_opted_in"
    }
}
