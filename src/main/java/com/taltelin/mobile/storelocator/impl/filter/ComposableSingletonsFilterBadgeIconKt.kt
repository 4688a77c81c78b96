/*
 * Holds two cached composable lambdas for the filter badge icon. The first draws FilterIcon inside
 * a BoxScope. The second stacks FilterBadgeIcon at several counts, with PreviewDivider between
 * them. Each lambda is created once in the singleton and skips its body when the composer is
 * skipping and the change flags show nothing to redo.
 */
package com.taltelin.mobile.storelocator.impl.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import com.taltelin.mobile.compose.PreviewDivider

object `ComposableSingletons$FilterBadgeIconKt` {
  internal val lambda_1: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
          -985533267, false) {
      `$this$BadgedBox`: BoxScope, it: Composer?, `$changed`: Int ->
    if (`$changed` and 81 == 16 && it!!.skipping) {
      it.skipToGroupEnd()
    } else {
      FilterIcon()
    }
  } as Function3<BoxScope, Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-985531905, false) {
      it: Composer?, `$changed`: Int ->
    if (`$changed` and 11 == 2 && it!!.skipping) {
      it.skipToGroupEnd()
    } else {
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The counts step from zero through one-, two-, three- and four-digit values, so every
        // width appears in one column.
        FilterBadgeIcon(0)
        PreviewDivider()
        FilterBadgeIcon(2)
        PreviewDivider()
        FilterBadgeIcon(15)
        PreviewDivider()
        FilterBadgeIcon(129)
        PreviewDivider()
        FilterBadgeIcon(2560)
      }
    }
  } as Function2<Composer, Int, Unit>
}
