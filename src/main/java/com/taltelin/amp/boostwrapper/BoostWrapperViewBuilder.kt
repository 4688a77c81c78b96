/*
 * Picks which of a BoostWrapper's two asset lists to render, based on a stored enrollment flag. It
 * stacks the chosen assets top to bottom in a Column and builds each one through the view builder
 * provider taken from the composition.
 */
package com.taltelin.amp.boostwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment

import com.taltelin.amp.extensions.buildView
import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.viewBuilderProvider
import com.taltelin.mobile.preferences.TaltelinPreferencesManager

class BoostWrapperViewBuilder constructor(
    private val preferencesManager: TaltelinPreferencesManager
) : ViewBuilder<BoostWrapper> {
    override fun assetMeta(): AssetMeta = BoostWrapper.Companion

    override fun composable(asset: BoostWrapper, viewBuildingContext: ViewBuildingContext): ComposableResult {
        // The flag is read once, when composable() runs, so a later preference change does not
        // affect an already built result. A missing key counts as not enrolled.
        val isEnrolledBoost = preferencesManager.getBoolean("BOOST_MEMBER_ENROLLED", false)

        return ComposableResult.Success { asset, modifier, _ ->
            val boostAsset = asset as BoostWrapper

            val boostContent = if (isEnrolledBoost) {
                boostAsset.enrolledContent
            } else {
                boostAsset.nonEnrolledContent
            }

            Column (
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Children are built in list order, and an empty list renders an empty Column.
                boostContent.forEach { asset ->
                    asset.buildView(viewBuilderProvider.current)
                }
            }
        }

    }
}
