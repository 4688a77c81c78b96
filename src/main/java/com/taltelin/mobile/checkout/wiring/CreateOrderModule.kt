/*
 * Supplies the create-order step's bindings: four view models added to the shared ViewModel map
 * and an unscoped DetachableResultsReceiver. CheckoutModule includes this module, so these
 * bindings land in CheckoutActivity's subcomponent.
 */
package com.taltelin.mobile.checkout.wiring

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.checkout.impl.ui.createorder.CreateOrderViewModel
import com.taltelin.mobile.checkout.impl.ui.createorder.itemfallout.ItemFalloutViewModel
import com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.LegacyItemFalloutViewModel
import com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.CheckoutPriceChangeViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.service.DetachableResultsReceiver
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * Create order view model module
 *
 */
@Module
internal abstract class CreateOrderModule {

    companion object {
        /** The price change step's receiver of the cart refresh results, delivered on the main thread. */
        @Provides
        fun provideDetachableResultsReceiver(): DetachableResultsReceiver =
            DetachableResultsReceiver(Handler(Looper.getMainLooper()))
    }

    /**
     * CreateOrderViewModel joins the same map as CheckoutModule's entries, so keys must not clash
     * across the two modules.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CreateOrderViewModel::class)
    internal abstract fun bindCreateOrderViewModel(
        createOrderViewModel: CreateOrderViewModel
    ): ViewModel

    /**
     * The legacy and current item fallout view models use separate keys, so both are in the map at
     * the same time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LegacyItemFalloutViewModel::class)
    internal abstract fun bindLegacyItemFalloutViewModel(
        legacyItemFalloutViewModel: LegacyItemFalloutViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ItemFalloutViewModel::class)
    internal abstract fun bindItemFalloutViewModel(
        itemFalloutViewModel: ItemFalloutViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CheckoutPriceChangeViewModel::class)
    internal abstract fun bindCheckoutPriceChangeViewModel(
        checkoutPriceChangeViewModel: CheckoutPriceChangeViewModel
    ): ViewModel
}
