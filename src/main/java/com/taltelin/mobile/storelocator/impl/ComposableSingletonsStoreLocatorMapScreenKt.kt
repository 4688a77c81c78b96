/*
 * Holds one composable lambda that, unless skipped, renders StoreLocatorMapScreen with an empty
 * store list, a no-op callback, the stub card interface and a fresh MutableSharedFlow for camera
 * updates.
 */
package com.taltelin.mobile.storelocator.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.taltelin.mobile.storelocator.impl.storecard.StoreCardInterfaceStub
import kotlinx.coroutines.flow.MutableSharedFlow

internal object `ComposableSingletons$StoreLocatorMapScreenKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(
        -985535488,
        false
    ) @Composable { composer: Composer?, i: Int ->
        if (i and 0xb == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The MutableSharedFlow is not wrapped in remember, so a new one is built on every run
            // of this branch.
            StoreLocatorMapScreen(
                emptyList(),
                {},
                StoreCardInterfaceStub,
                cameraUpdateEvents = MutableSharedFlow()
            )
        }
    } as Function2<Composer?, Int, Unit>
}
