/*
 * Holds one composable lambda that lays out FeedbackDetailsList for the DAMAGED_ITEM category in a
 * Column with 12dp horizontal padding, top arrangement and start alignment.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.tiprate.model.SurveyCategory
import com.taltelin.mobile.tiprate.model.TipRateInflatedItem

object `ComposableSingletons$FeedbackDetailsListKt` {
  internal var lambda_1: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      // Both list arguments get the same single placeholder item, and all three trailing callbacks
      // are empty, so any interaction reaches no handler.
      FeedbackDetailsList(
          SurveyCategory.DAMAGED_ITEM,
          listOf(TipRateInflatedItem("1", 2, "Test Item")),
          listOf(TipRateInflatedItem("1", 2, "Test Item")),
          {},
          {},
          {}
      )
    }
  }
}
