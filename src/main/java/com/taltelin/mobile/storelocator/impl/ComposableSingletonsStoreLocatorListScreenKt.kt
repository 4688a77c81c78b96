/*
 * Holds one reusable composable lambda that renders StoreLocatorListScreen with four mocked
 * stores, the stub card interface and a remembered lazy list state. It does this unless the
 * composer is skipping.
 */
package com.taltelin.mobile.storelocator.impl

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.taltelin.mobile.storelocator.MockStoreData
import com.taltelin.mobile.storelocator.impl.storecard.StoreCardInterfaceStub

internal object `ComposableSingletons$StoreLocatorListScreenKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(
        -985531593,
        false
    ) @Composable { composer: Composer?, i: Int ->
        if (i and 0xb == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The first two stores are mocked with true and the next two with false, and the last
            // one also gets a long vanityName string.
            val items = listOf(
                MockStoreData.getMockedStoreDetails(true),
                MockStoreData.getMockedStoreDetails(true),
                MockStoreData.getMockedStoreDetails(false),
                MockStoreData.getMockedStoreDetails(false, vanityName = "Really long store name to test how well it does"),
            )
            StoreLocatorListScreen(
                stores = items,
                interfaceComposable = StoreCardInterfaceStub,
                lazyListState = rememberLazyListState()
            )
        }
    } as Function2<Composer?, Int, Unit>
}
