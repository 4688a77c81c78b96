/*
 * Constraint block linking an element to its parent's top, start and end with no margins. It is
 * horizontally centred unless its width fills the constraints.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object ScoreCardFillConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
