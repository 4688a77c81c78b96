/*
 * Holds a composable lambda that lays out AddToListButton and AddToListButtonNoPadding in two
 * rows. Each row passes the counts 0, 1, 12 and 123, with an empty lambda each time and 8 dp
 * spacers between them.
 */
package com.taltelin.mobile.product.compose.inventory

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsAddToListButtonKt {
  // Preview content: one row of padded buttons and one row of unpadded buttons
  internal var lambda_1: @Composable () -> Unit = {
    Column {
      Row {
        // The empty lambda fills the second parameter, so no action is attached to the button.
        AddToListButton(0, { })
        Spacer(Modifier.width(8.dp))
        AddToListButton(1, { })
        Spacer(Modifier.width(8.dp))
        AddToListButton(12, { })
        Spacer(Modifier.width(8.dp))
        AddToListButton(123, { })
      }
      Row {
        AddToListButtonNoPadding(0, { })
        Spacer(Modifier.width(8.dp))
        AddToListButtonNoPadding(1, { })
        Spacer(Modifier.width(8.dp))
        AddToListButtonNoPadding(12, { })
        Spacer(Modifier.width(8.dp))
        AddToListButtonNoPadding(123, { })
      }
    }
  }
}
