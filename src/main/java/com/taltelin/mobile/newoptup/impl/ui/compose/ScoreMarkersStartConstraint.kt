/*
 * Constraint block placing an element right after the score markers' end edge, with no horizontal
 * margin. Vertically it sits between their top plus 16 dp and their bottom, like the end-side
 * block.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScoreMarkersStartConstraint(
    private val scoreMarkers: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(scoreMarkers.top, margin = 16.dp)
        constrainScope.bottom.linkTo(scoreMarkers.bottom)
        constrainScope.start.linkTo(scoreMarkers.end)
    }
}
