package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * `First Name Label Test Tag Alternate` this sets the first name label test tag on a second label of the contact screen
 */
internal object FirstNameLabelTestTagAlternate : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Same tag as FirstNameLabelTestTag, so tests querying it must expect more than one matching
     * node.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "checkout_contact_first_name_label"
    }
}
