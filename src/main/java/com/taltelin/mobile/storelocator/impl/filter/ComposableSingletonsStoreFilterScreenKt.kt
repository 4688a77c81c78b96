/*
 * Holds one cached composable lambda that renders StoreFilterScreen in a top-start Column. Its
 * input is mockMutableStoreFilters(), passed through convertToStoreFilterContracts() before the
 * screen receives it.
 */
package com.taltelin.mobile.storelocator.impl.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import com.taltelin.mobile.storelocator.convertToStoreFilterContracts
import com.taltelin.mobile.storelocator.mockMutableStoreFilters

object `ComposableSingletons$StoreFilterScreenKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-985536373, false) {
      it: Composer?, `$changed`: Int ->
    if (`$changed` and 11 == 2 && it!!.skipping) {
      it.skipToGroupEnd()
    } else {
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Both calls run again each time this branch executes, because nothing here remembers
        // their result.
        StoreFilterScreen(mockMutableStoreFilters().convertToStoreFilterContracts())
      }
    }
  } as Function2<Composer, Int, Unit>
}
