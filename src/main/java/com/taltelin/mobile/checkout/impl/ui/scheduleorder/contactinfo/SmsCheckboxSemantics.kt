/*
 * Sets the SMS checkbox's accessibility description from the given label and a fixed test tag, and
 * can be passed wherever a Compose semantics lambda is expected.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Sets the semantics for sms checkbox
 *
 * @param smsCheckboxLabel sms checkbox label
 */
internal class SmsCheckboxSemantics(private val smsCheckboxLabel: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = smsCheckboxLabel
        // This differs from the tag SmsOptInSemantics sets, so the two nodes can be told apart by
        // tag.
        semantics.testTag = "checkout_contact_sms_checkbox"
    }
}
