package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Sets the semantics for the last name
 *
 * @param lastNameLabel last name label
 */
internal class LastNameSemantics(private val lastNameLabel: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The label passed in is what screen readers announce for this field; the tag is set
        // independently of it.
        semantics.contentDescription = lastNameLabel
        semantics.testTag = "checkout_contact_last_name"
    }
}
