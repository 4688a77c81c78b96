/*
 * Holds one composable lambda that, unless skipped, builds six mocked stores and wraps them in a
 * StoreLocatorState whose activeScreen is the list screen. It then passes that state through
 * rememberStoreLocatorFeatureState and renders MainContent from a
 * StoreLocatorMainContentCollector. The data moves from the mock list into state, then into the
 * collector, then into MainContent.
 */
package com.taltelin.mobile.storelocator.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import com.taltelin.mobile.storelocator.MockStoreData
import com.taltelin.mobile.storelocator.StoreLocatorScreen
import com.taltelin.mobile.storelocator.StoreLocatorState

internal object `ComposableSingletons$StoreLocatorScreenKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(
        -985541398,
        false
    ) @Composable { composer: Composer?, i: Int ->
        if (i and 0xb == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            val items = listOf(
                MockStoreData.getMockedStoreDetails(true),
                MockStoreData.getMockedStoreDetails(true),
                MockStoreData.getMockedStoreDetails(false),
                MockStoreData.getMockedStoreDetails(false),
                MockStoreData.getMockedStoreDetails(true),
                MockStoreData.getMockedStoreDetails(false),
            )
            // mutableStateOf is called without remember, so each run of this branch creates a new
            // state holder before handing it to rememberStoreLocatorFeatureState.
            val storeLocatorFeatureState = rememberStoreLocatorFeatureState(
                state = mutableStateOf(
                    StoreLocatorState(
                        activeScreen = StoreLocatorScreen.ListScreen,
                        stores = items
                    )
                )
            )
            // The collector's second and third arguments are both passed as null.
            MainContent(
                StoreLocatorMainContentCollector(
                    storeLocatorFeatureState,
                    null,
                    null
                )
            )
        }
    } as Function2<Composer?, Int, Unit>
}
