package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable

@Suppress("KotlinClassName", "ktlint:standard:function-naming", "ktlint:standard:property-naming")
/**
 * This is an object used by the `@Composable` compose fun compiler plugin to remember stable
 * lambdas that would otherwise be re-created every time they're composed.
 *
 **/
internal object ComposableSingletonsNetPromoterNumberedButtonKt {
  /**
   * Stores the composable lambda so it is created once and reused.
   */
  internal val lambda_1: @Composable (() -> Unit) =
      @Composable {
        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // Both values of the first flag are rendered with the same number, stacked, so the two
          // looks can be compared; clicks do nothing.
          NetPromoterNumberedButton(true, {}, 2)
          NetPromoterNumberedButton(false, {}, 2)
        }
      }
}
