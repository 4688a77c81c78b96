/*
 * Sets the phone number field's accessibility description from the given label and a fixed test
 * tag, and can be passed wherever a Compose semantics lambda is expected.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Sets the semantics for phone number
 *
 * @param phoneNumberLabel phone number label
 */
internal class PhoneNumberSemantics(private val phoneNumberLabel: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = phoneNumberLabel
        // The tag is a fixed string, so any lookup by tag must match it exactly.
        semantics.testTag = "checkout_contact_phone_number"
    }
}
