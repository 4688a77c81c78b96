/*
 * Supplies MyPurchasesViewModel to a ViewModel map multibinding and fixes which
 * PurchaseHistoryScope value that view model's graph sees. The included modules bring in the
 * network and mapper bindings the view model's dependencies need. Dagger deduplicates included
 * modules, so overlap with PurchaseHistoryProviderModule's own includes is harmless.
 */
package com.taltelin.mobile.purchasehistory.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.purchasehistory.PurchaseHistoryScope
import com.taltelin.mobile.purchasehistory.orderahead.wiring.OrderAheadDataMapperModule
import com.taltelin.mobile.purchasehistory.pendingorder.wiring.PendingOrderDataMapperModule
import com.taltelin.mobile.purchasehistory.purchasedetails.wiring.PurchaseDetailsNetworkModule
import com.taltelin.mobile.purchasehistory.view.mypurchases.MyPurchasesViewModel
import com.taltelin.mobile.storeordering.wiring.StoreOrderingNetworkModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(
    includes = [
        PurchaseHistoryProviderModule::class,
        PurchaseDetailsNetworkModule::class,
        PendingOrderDataMapperModule::class,
        StoreOrderingNetworkModule::class,
        OrderAheadDataMapperModule::class,
    ]
)
interface MyPurchasesViewModelModule {
    /**
     * The class key lets a map-based ViewModel factory look up and create MyPurchasesViewModel by
     * its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MyPurchasesViewModel::class)
    fun bindMyPurchasesViewModel(viewModel: MyPurchasesViewModel): ViewModel

    companion object {

        /**
         * Unscoped, so every injection of PurchaseHistoryScope in this graph receives the
         * PurchaseHistory variant.
         */
        @Provides
        fun provideMyPurchasesScope(): PurchaseHistoryScope = PurchaseHistoryScope.PurchaseHistory
    }
}
