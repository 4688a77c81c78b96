/*
 * Constraint block placing an element on the start side of the score markers, with its end 4 dp
 * before their start. Vertically it sits between their top plus 16 dp and their bottom.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScoreMarkersEndConstraint(private val scoreMarkers: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(scoreMarkers.top, margin = 16.dp)
        constrainScope.bottom.linkTo(scoreMarkers.bottom)
        constrainScope.end.linkTo(scoreMarkers.start, margin = 4.dp)
    }
}
