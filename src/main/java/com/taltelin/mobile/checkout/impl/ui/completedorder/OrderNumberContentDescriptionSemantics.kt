/*
 * Semantics block that sets a node's content description to the given order-number copy, which
 * accessibility services read for that node.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class OrderNumberContentDescriptionSemantics(
    private val orderNumberAccessibilityCopy: String,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = orderNumberAccessibilityCopy
    }
}
