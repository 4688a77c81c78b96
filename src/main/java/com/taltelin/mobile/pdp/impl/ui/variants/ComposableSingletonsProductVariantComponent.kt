/*
 * Holds the loading slot passed to GlideImage, which shows a LoadingIndicator while the swatch
 * image loads.
 */
package com.taltelin.mobile.pdp.impl.ui.variants

import androidx.compose.runtime.Composable
import com.skydoves.landscapist.glide.GlideImageState

internal object ComposableSingletonsProductVariantComponent {
    internal var `lambda-1`: @Composable (GlideImageState.Loading) -> Unit = {
        LoadingIndicator()
    }
}
