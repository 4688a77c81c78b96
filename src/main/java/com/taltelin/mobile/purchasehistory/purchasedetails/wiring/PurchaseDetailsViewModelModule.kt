/*
 * Binds PurchaseDetailsViewModel into the ViewModel map under its class key. Its includes add the
 * purchase details network, vendor inbox and cancel order bindings wherever this module is
 * installed.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsViewModel
import com.taltelin.mobile.vendorinbox.di.VendorInboxModule
import dagger.Binds
import dagger.multibindings.IntoMap

/**
 * Dagger @Module for injecting [PurchaseDetailsViewModel]
 */
@dagger.Module(
    includes = [
        PurchaseDetailsNetworkModule::class,
        VendorInboxModule::class,
        CancelOrderNetworkModule::class
    ]
)
internal interface PurchaseDetailsViewModelModule {

    @ViewModelKey(PurchaseDetailsViewModel::class)
    @Binds
    @IntoMap
    fun bindPurchaseDetailsViewModel(viewModel: PurchaseDetailsViewModel): ViewModel
}
