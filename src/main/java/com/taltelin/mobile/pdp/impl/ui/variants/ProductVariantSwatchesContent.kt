package com.taltelin.mobile.pdp.impl.ui.variants

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.model.ProductVariant
import com.skydoves.landscapist.glide.GlideImage

private class ProductVariantSwatchesContent(
    private val variant: ProductVariant,
    private val cardSize: MutableState<IntSize>
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier) {
            // The swatch image has a null contentDescription, so it is not announced on its own.
            GlideImage(
                imageModel = variant.imageUrl.orEmpty(),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                contentDescription = null,
                loading = ComposableSingletonsProductVariantComponent.`lambda-1`,
            )
            // Unavailable variants are covered by an overlay sized to the measured card width
            if (!variant.availability) {
                // Reading cardSize.value here recomposes this content whenever the card is
                // measured again.
                UnAvailableOverLay(cardSize.value.width.toFloat())
            }
        }
    }
}
