package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * `Header Test Tag` this indicates test tag for the header of the contact screen
 */
internal object HeaderTestTag : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Single shared instance used as a semantics lambda; renaming this tag breaks any UI test that
     * looks it up.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "checkout_contact_header"
    }
}
