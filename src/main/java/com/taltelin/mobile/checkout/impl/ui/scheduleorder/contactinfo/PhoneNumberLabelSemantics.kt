/*
 * Sets the phone number label's test tag inside a semantics block, so UI tests can find that
 * label.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Applies the phone number label test tag
 */
internal object PhoneNumberLabelSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * As an object, a single instance is shared by every caller.
     */
    override fun invoke(semPropReceiver: SemanticsPropertyReceiver) {
        semPropReceiver.testTag = ContactInfoTags.PHONE_NUMBER_LABEL
    }
}
