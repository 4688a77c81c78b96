/*
 * Semantics block that replaces the order number node's accessibility text with the given copy,
 * wrapped as an AnnotatedString for the text property.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

internal class OrderNumberTextSemantics(
    private val orderNumberAccessibilityCopy: String,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Assigning text here overrides what is read for the node.
        semantics.text = AnnotatedString(orderNumberAccessibilityCopy)
    }
}
