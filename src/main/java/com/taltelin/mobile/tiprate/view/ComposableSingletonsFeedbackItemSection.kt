package com.taltelin.mobile.tiprate.view

import androidx.compose.runtime.Composable
import com.taltelin.mobile.tiprate.model.TipRateInflatedItem

@Suppress("KotlinClassName", "ktlint:standard:function-naming", "ktlint:standard:property-naming")
/**
 * This is an object used by the `@Composable` compose fun compiler plugin to remember stable
 * lambdas that would otherwise be re-created every time they're composed.
 *
 **/
internal object ComposableSingletonsFeedbackItemSectionKt {
  /**
   * Stores the composable lambda so it is created once and reused.
   */
  internal val lambda_1: @Composable (() -> Unit) =
      @Composable {
        // Fixed sample values; the empty list and the no-op callback mean any interaction here has
        // no effect.
        FeedbackItemSection(
          TipRateInflatedItem("", 42, "Roses by the stairs"),
          emptyList(), {})
      }
}
