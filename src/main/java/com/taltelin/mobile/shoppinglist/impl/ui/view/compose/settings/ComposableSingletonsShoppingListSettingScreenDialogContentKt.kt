/*
 * Holds one cached composable lambda that draws a single setting row labelled "Test Item" through
 * ListSettingItemText, created once by composableLambdaInstance with a fixed key and tracking off.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsShoppingListSettingScreenDialogContentKt {
  // Composable preview content: a single unchecked "Test Item" setting row.
  @Suppress("UNCHECKED_CAST")
  internal val `lambda-1`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-985534933, false, @Composable {
        ListSettingItemText(settingString = "Test Item")
      }) as Function2<Composer, Int, Unit>
}
