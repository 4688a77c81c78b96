/*
 * Holds one composable lambda that shows FeedbackDetailsSaveCancel in a Column with 12dp
 * horizontal padding, top arrangement and start alignment, passing two empty callbacks.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$FeedbackDetailsSaveCancelKt` {
  /**
   * Declared var, so code in the same module can replace this lambda.
   */
  internal var lambda_1: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      FeedbackDetailsSaveCancel(
          {},
          {},
      )
    }
  }
}
