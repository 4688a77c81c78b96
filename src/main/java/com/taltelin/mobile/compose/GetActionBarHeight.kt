package com.taltelin.mobile.compose

import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taltelin.design.util.toDp

/**
 * This is a helper function that can be used get the action bar height of the current theme.
 * @return a dp representing the action bar height
 */
@Composable
fun getActionBarHeight(): Dp {
    val context = LocalContext.current

    val actionBarHeight = TypedValue().let {
        // resolveAttribute fails when the theme defines no actionBarSize. The height then falls
        // back to 0 dp.
        if (context.theme.resolveAttribute(R.attr.actionBarSize, it, true)) {
            // The dimension is resolved to pixels for this display, then converted back to dp.
            Dp(TypedValue.complexToDimensionPixelSize(it.data, context.resources.displayMetrics).toDp(context).toFloat())
        } else {
            0.dp
        }
    }

    return actionBarHeight
}
