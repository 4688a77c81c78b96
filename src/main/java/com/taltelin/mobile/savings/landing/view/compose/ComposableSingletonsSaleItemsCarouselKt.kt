/*
 * Holds two fixed composables, each drawing a horizontal Spacer as wide as the kds_space_12
 * dimension resource. Their LazyItemScope receiver lets a lazy list use them directly as gap
 * items.
 */
package com.taltelin.mobile.savings.landing.view.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.taltelin.mobile.savings.R

object ComposableSingletonsSaleItemsCarouselKt {
    /**
     * The object creates this lambda once, so every use shares one instance.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                Modifier.width(
                    dimensionResource(id = R.dimen.kds_space_12),
                ),
            )
        }

    /**
     * Draws the same thing as `lambda-1` but is a separate instance.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                Modifier.width(
                    dimensionResource(id = R.dimen.kds_space_12),
                ),
            )
        }
}
