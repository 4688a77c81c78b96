/*
 * A stateless, single-instance semantics block that marks a node as a heading, so screen readers
 * can jump to order details.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

internal object OrderDetailsHeadingSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.heading()
    }
}
