/*
 * Implementations report their AssetMeta and turn one asset of type T into a ComposableResult.
 */
package com.taltelin.amp.registry.common

import com.taltelin.amp.registry.ComposableResult

interface ViewBuilder<T : Asset> {

    fun assetMeta(): AssetMeta

    fun composable(
        asset: T,
        viewBuildingContext: ViewBuildingContext
    ): ComposableResult
}
