package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * `First Name Label Test Tag` this indicates test tag for the first name label of the contact screen
 */
internal object FirstNameLabelTestTag : (SemanticsPropertyReceiver) -> Unit {
    /**
     * FirstNameLabelTestTagAlternate uses this same tag, so a lookup by it can match both labels.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "checkout_contact_first_name_label"
    }
}
