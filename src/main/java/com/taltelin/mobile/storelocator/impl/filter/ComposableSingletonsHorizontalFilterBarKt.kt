/*
 * Holds one cached composable lambda that stacks two bars in a top-start Column. The top bar is a
 * ListOrMapTabBar fixed on the LIST tab. Below it is a HorizontalFilterBar fed by
 * mockMutableStoreFilters(). The lambda skips its body when the composer is skipping and no input
 * changed.
 */
package com.taltelin.mobile.storelocator.impl.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import com.taltelin.mobile.storelocator.StoreLocatorTab
import com.taltelin.mobile.storelocator.impl.ListOrMapTabBar
import com.taltelin.mobile.storelocator.mockMutableStoreFilters

object `ComposableSingletons$HorizontalFilterBarKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-985531964, false) {
      it: Composer?, `$changed`: Int ->
    if (`$changed` and 11 == 2 && it!!.skipping) {
      it.skipToGroupEnd()
    } else {
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The tab handler is empty, so a tab tap triggers no action from this lambda.
        ListOrMapTabBar(StoreLocatorTab.LIST) {}
        HorizontalFilterBar(mockMutableStoreFilters())
      }
    }
  } as Function2<Composer, Int, Unit>
}
