package com.taltelin.amp.embedcontainor

import androidx.compose.ui.Modifier
import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

class EmbedContainerViewBuilder : ViewBuilder<EmbedContainer> {

	/**
	 * Links this builder to the nativeembedcontainer schema through the companion.
	 */
	override fun assetMeta(): AssetMeta = EmbedContainer

	override fun composable(
		asset: EmbedContainer,
		viewBuildingContext: ViewBuildingContext
	): ComposableResult {
		// The lambda renders the asset it is given, not the captured one; a non-EmbedContainer
		// argument throws ClassCastException.
		return ComposableResult.Success(
			composable = { unzippedAsset: Asset, modifier: Modifier, _ ->
				// Since the composable is defined as a lambda, this code will not be executed until it is rendered.
				EmbedContainerView(
					embedContainer = (unzippedAsset as EmbedContainer),
					modifier = modifier,
					viewBuildingContext = viewBuildingContext
				)
			}
		)
	}

}
