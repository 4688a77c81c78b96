package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.taltelin.mobile.tiprate.model.FeedbackItems
import com.taltelin.mobile.tiprate.model.SurveyCategory
import com.taltelin.mobile.tiprate.model.SurveyVersion

@Suppress("KotlinClassName", "ktlint:standard:function-naming", "ktlint:standard:property-naming")
/**
 * This is an object used by the `@Composable` compose fun compiler plugin to remember stable
 * lambdas that would otherwise be re-created every time they're composed.
 *
 **/
internal object ComposableSingletonsFeedbackDetailsSectionKt {
  /**
   * Stores the composable lambda so it is created once and reused.
   */
  internal val lambda_1: @Composable (() -> Unit) =
      @Composable {
        // Top arrangement with Start alignment places the single child at the top-left corner of
        // the column.
        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // Every list in FeedbackItems is empty, the text is blank and every callback does
          // nothing, so the section shows no entries and user actions change nothing.
          FeedbackDetailsSection(
            SurveyCategory.MISSING_ITEM,
            FeedbackItems(emptyList(), emptyList(), emptyList(), emptyList(), ""), {}, {}, {},
            SurveyVersion.TALTELIN_PICKUP, listOf(), {}, {}
          )
        }
      }
}
