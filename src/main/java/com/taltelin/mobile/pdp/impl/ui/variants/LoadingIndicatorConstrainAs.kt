/*
 * Links a composable to all four parent edges, so the equal pull on each side centres it in the
 * parent ConstraintLayout.
 */
package com.taltelin.mobile.pdp.impl.ui.variants

import androidx.constraintlayout.compose.ConstrainScope

private object LoadingIndicatorConstrainAs : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
