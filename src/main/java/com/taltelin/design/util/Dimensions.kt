package com.taltelin.design.util

import android.content.Context
import android.content.res.Configuration
import kotlin.math.roundToInt

/** These dp in pixels on [context]'s screen. */
fun Int.toPx(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()

/** These pixels in dp on [context]'s screen. */
fun Int.toDp(context: Context): Float = this / context.resources.displayMetrics.density

/** Whether the context's configuration is in night mode. */
fun Context.isNightMode(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
