package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Sets the semantics for the first name
 *
 * @param firstNameLabel first name label
 */
internal class FirstNameSemantics(private val firstNameLabel: String) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The label is announced by screen readers, and the fixed tag lets UI tests find the field.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = firstNameLabel
        semantics.testTag = "checkout_contact_first_name"
    }
}
