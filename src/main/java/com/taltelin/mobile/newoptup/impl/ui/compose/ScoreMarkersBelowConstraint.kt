/*
 * Constraint block placing an element directly below the score markers reference. Linking its
 * start and end to theirs centres it horizontally under them.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScoreMarkersBelowConstraint(
    private val scoreMarkers: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(scoreMarkers.bottom)
        constrainScope.start.linkTo(scoreMarkers.start)
        constrainScope.end.linkTo(scoreMarkers.end)
    }
}
