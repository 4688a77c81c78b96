package com.taltelin.mobile.pdp.impl.ui.modalityselector

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Class used to constrain an element between the start of its parent and the start of the action button.
 */
private class ActionButtonConstraints(
    private val actionButtonRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(actionButtonRef.start)
        // fillToConstraints makes the width span exactly from the parent start to the action
        // button start, so the element never extends under the button.
        width = Dimension.fillToConstraints
    }
}
