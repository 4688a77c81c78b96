/*
 * Keeps composable lambdas in a singleton object so each one is built once and reused. The other
 * two draw TipModifySection inside a top-aligned, start-aligned Column with empty callbacks, the
 * values 4.0 and 10.0, and four tag options from $2 to $5. They differ only in the third argument,
 * false versus true.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.taltelin.mobile.tiprate.model.TipTagOption

public object `ComposableSingletons$TipModifySectionKt` {
  /**
   * Only calls the inner text field it is given, so the field shows its content with nothing drawn
   * around it.
   */
  internal val `lambda-1`: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    innerTextField()
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    val tipTagOption1 = TipTagOption("$2", 2.0)
    val tipTagOption2 = TipTagOption("$3", 3.0)
    val tipTagOption3 = TipTagOption("$4", 4.0)
    val tipTagOption4 = TipTagOption("$5", 5.0)

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      TipModifySection(
          {},
          { },
          false,
          4.0,
          10.0,
          listOf(tipTagOption1, tipTagOption2, tipTagOption3, tipTagOption4),
      )
    }
  }

  internal val `lambda-3`: @Composable () -> Unit = {
    val tipTagOption1 = TipTagOption("$2", 2.0)
    val tipTagOption2 = TipTagOption("$3", 3.0)
    val tipTagOption3 = TipTagOption("$4", 4.0)
    val tipTagOption4 = TipTagOption("$5", 5.0)

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      TipModifySection(
          {},
          { },
          true,
          4.0,
          10.0,
          listOf(tipTagOption1, tipTagOption2, tipTagOption3, tipTagOption4),
      )
    }
  }
}
