package com.taltelin.mobile.tiprate.view

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Suppress("KotlinClassName", "ktlint:standard:function-naming", "ktlint:standard:property-naming")
/**
 * This is an object used by the `@Composable` compose fun compiler plugin to remember stable
 * lambdas that would otherwise be re-created every time they're composed.
 *
 **/
internal object ComposableSingletonsNetPromoterScreenKt {
  /**
   * Stores the composable lambda so it is created once and reused.
   */
  internal val lambda_1: @Composable (() -> Unit) =
      @Composable {
        // rememberNavController keeps one controller across recompositions; 8 is passed as given
        // and the callback ignores any result.
        NetPromoterScreen(
          rememberNavController(),
          8,
          {})
      }
}
