package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * `Color Block Test Tag` this indicates test tag for the color block of the contact screen
 */
internal object ColorBlockTestTag : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Single shared instance, so the same lambda can be passed each time without allocating a new
     * one; tests look this tag up.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "checkout_contact_color_block"
    }
}
