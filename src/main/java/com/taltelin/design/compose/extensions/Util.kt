package com.taltelin.design.compose.extensions

import android.util.TypedValue
import androidx.annotation.IntegerRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

/**
 * Extracts a float resource identifier into a float value.
 * @param id the resource to resolve.
 */
@Composable
@ReadOnlyComposable
public fun floatResource(@IntegerRes id: Int): Float {
    val typedValue = TypedValue()
    // Passing true resolves references, so a resource aliasing another yields that resource's
    // final float value.
    LocalContext.current.resources.getValue(id, typedValue, true)
    return typedValue.float
}
