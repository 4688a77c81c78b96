package com.taltelin.mobile.pdp.impl.ui.modalityselector

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Object that constrains an element to the top, bottom and end of its parent with a fixed width.
 */
private object FixedWidthConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
        // The width stays 160dp whatever the content measures; top and bottom links center it
        // vertically.
        width = Dimension.value(160.dp)
    }
}
