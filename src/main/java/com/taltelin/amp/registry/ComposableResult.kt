/*
 * Holds either a composable that renders an Asset with a Modifier and optional userInfo, or a
 * NativeAmpError.
 */
package com.taltelin.amp.registry

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.error.NativeAmpError

sealed class ComposableResult {
    data class Success(val composable: @Composable (asset: Asset, modifier: Modifier, userInfo: Map<String, Any>?) -> Unit) : ComposableResult()
    data class Failure(val error: NativeAmpError) : ComposableResult()
}
