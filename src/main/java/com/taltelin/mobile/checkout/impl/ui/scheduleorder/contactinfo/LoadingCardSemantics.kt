/*
 * Sets the loading card's test tag inside a semantics block, so UI tests can find that card.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Applies the loading card test tag
 */
internal object LoadingCardSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * As an object, a single instance is shared by every caller.
     */
    override fun invoke(semPropReceiver: SemanticsPropertyReceiver) {
        semPropReceiver.testTag = ContactInfoTags.CARD_LOADING
    }
}
