/*
 * Constraint block that pins an element to its parent's top-end corner, 16 dp in from both the top
 * and end edges.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ScoreCardTopEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, margin = 16.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, margin = 16.dp)
    }
}
