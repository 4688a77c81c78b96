/*
 * Holds one composable lambda that renders ListOrMapTabBar with StoreLocatorTab.LIST and a no-op
 * callback. It skips instead when the composer is skipping and i masked by 0xb equals 2.
 */
package com.taltelin.mobile.storelocator.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.taltelin.mobile.storelocator.StoreLocatorTab

internal object `ComposableSingletons$StoreLocatorTabViewKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(
        -985531889,
        false
    ) @Composable { composer: Composer?, i: Int ->
        if (i and 0xb == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            ListOrMapTabBar(
                StoreLocatorTab.LIST,
                {}
            )
        }
    } as Function2<Composer?, Int, Unit>
}
