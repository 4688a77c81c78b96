package com.taltelin.design.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The float value of this resource id, read as R.integer.moreOpaque.floatResource(). */
@Composable
@ReadOnlyComposable
fun Int.floatResource(): Float = floatResource(this)
