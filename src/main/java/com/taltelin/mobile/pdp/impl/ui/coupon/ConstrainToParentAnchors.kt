/*
 * Constraint block that attaches an element to the parent's start, end and top, and leaves the
 * bottom free so the height wraps the content.
 */
package com.taltelin.mobile.pdp.impl.ui.coupon

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstrainToParentAnchors : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start.linkTo(constraints.parent.start)
        constraints.end.linkTo(constraints.parent.end)
        constraints.top.linkTo(constraints.parent.top)
        constraints.height = Dimension.wrapContent
    }
}
