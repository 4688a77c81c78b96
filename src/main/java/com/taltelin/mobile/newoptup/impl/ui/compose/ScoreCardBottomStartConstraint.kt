/*
 * Constraint block that pins an element to its parent's bottom-start corner, 16 dp in from both
 * the bottom and start edges.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ScoreCardBottomStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, margin = 16.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, margin = 16.dp)
    }
}
