/*
 * Holds a single composable lambda that shows KdsChoiceTag in both selection states side by side,
 * with no-op click handlers, so the selected and unselected looks can be compared.
 */
package com.taltelin.design.compose.components.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp

object `ComposableSingletons$KdsChoiceTagKt` {
  internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(-985539353, false) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      // Arguments are positional: the label comes first, then the click callback.
      KdsChoiceTag(
        "Selected - T",
        {},
        selected = true,
      )
      KdsChoiceTag(
        "Selected - F",
        {},
        selected = false,
      )
    }
  }
}
