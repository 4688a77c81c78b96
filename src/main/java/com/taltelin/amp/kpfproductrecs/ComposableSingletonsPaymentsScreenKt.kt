/*
 * Holds stored composable lambdas for a payments screen's lazy rows and loading state. They cover
 * horizontal spacers, a column wrapping the recommendations loading content, and a per-index
 * loading carousel item. Each is a property, so every use shares one instance wherever a matching
 * composable slot is expected.
 */
package com.taltelin.amp.kpfproductrecs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.taltelin.amp.R

internal object `ComposableSingletons$PaymentsScreenKt` {
  /**
   * The width comes from a design-system dimension resource, unlike the fixed 12dp spacers below.
   */
  internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier.width(width = dimensionResource(id = R.dimen.kds_space_8))
    )
  }

  // Loading state of the recommendations content
  internal val `lambda-2`: @Composable () -> Unit = {
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The column adds no modifier, padding or spacing, so only the loading content's own layout
      // shows.
      KpfProductRecsContentLoading()
    }
  }

  internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier.width(width = 12.dp)
    )
  }

  /**
   * The Int index is ignored, so every carousel slot renders the same loading item whatever its
   * position.
   */
  internal val `lambda-4`: @Composable LazyItemScope.(Int) -> Unit = {
    LoadingCarouselItem()
  }

  /**
   * This is the same 12dp spacer as above but a separate instance, so changing one width leaves
   * the other unchanged.
   */
  internal val `lambda-5`: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier.width(width = 12.dp)
    )
  }
}
