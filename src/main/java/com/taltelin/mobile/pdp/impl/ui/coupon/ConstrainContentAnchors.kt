/*
 * Constraint block that pins all four edges of an element to contentRef, so the element takes
 * exactly that reference's bounds.
 */
package com.taltelin.mobile.pdp.impl.ui.coupon

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainContentAnchors(
    private val contentRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start.linkTo(contentRef.start)
        constraints.end.linkTo(contentRef.end)
        constraints.top.linkTo(contentRef.top)
        constraints.bottom.linkTo(contentRef.bottom)
        // Without fillToConstraints, the element would wrap its own content and only be centered
        // between the linked edges.
        constraints.height = Dimension.fillToConstraints
        constraints.width = Dimension.fillToConstraints
    }
}
