/*
 * Holds fixed composables for a loading carousel: two Spacers with a hard-coded 12.dp width rather
 * than a resource, and one indexed item body.
 */
package com.taltelin.mobile.savings.landing.view.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsSavingsCenterLoadingCarouselKt {
    /**
     * Uses a literal 12.dp, so a change to the shared spacing resources does not affect it.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                Modifier.width(
                    12.dp,
                ),
            )
        }

    /**
     * The Int parameter is the item index and is ignored, so every index renders the same
     * SavingsCenterLoadingCarouselItem.
     */
    internal val `lambda-2`: @Composable LazyItemScope.(Int) -> Unit =
        {
            SavingsCenterLoadingCarouselItem()
        }

    /**
     * Same spacer as `lambda-1`, kept as its own instance.
     */
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                Modifier.width(
                    12.dp,
                ),
            )
        }
}
