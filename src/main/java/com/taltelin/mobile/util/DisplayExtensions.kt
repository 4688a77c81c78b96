package com.taltelin.mobile.util

import android.content.Context
import kotlin.math.roundToInt

/** These density-independent pixels in pixels of [context]'s display. */
fun Int.toPx(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()
