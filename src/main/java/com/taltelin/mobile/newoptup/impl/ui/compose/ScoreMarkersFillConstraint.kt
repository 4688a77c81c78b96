/*
 * Constraint block linking all four edges of an element to the matching edges of the score markers
 * reference. The element is centred over them and fills their bounds when its dimensions fill the
 * constraints.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScoreMarkersFillConstraint(private val scoreMarkers: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(scoreMarkers.top)
        constrainScope.bottom.linkTo(scoreMarkers.bottom)
        constrainScope.start.linkTo(scoreMarkers.start)
        constrainScope.end.linkTo(scoreMarkers.end)
    }
}
