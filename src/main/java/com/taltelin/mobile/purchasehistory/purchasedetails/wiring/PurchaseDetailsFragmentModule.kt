/*
 * Groups the purchase details Dagger wiring. Its includes bring in the add-all, invoice, e-spot,
 * returns and configuration modules. Its three methods install ActivityScope injectors for
 * PurchaseDetailsFragment, EReceiptFragment and ReceiptImageFragment.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.espot.di.ESpotToaModule
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptFragment
import com.taltelin.mobile.purchasehistory.ereceipt.InvoiceViewModelModule
import com.taltelin.mobile.purchasehistory.ereceipt.receiptimage.ReceiptImageFragment
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsFragment
import com.taltelin.mobile.returns.wiring.ReturnsFeatureModule
import dagger.android.ContributesAndroidInjector

/**
 * Dagger @Module for injecting [PurchaseDetailsFragment]
 */
@dagger.Module(
    includes = [
        AddAllResultFeatureModule::class,
        InvoiceViewModelModule::class,
        ESpotToaModule::class,
        ReturnsFeatureModule::class,
        PurchaseDetailsConfigurationsModule::class
    ]
)
internal interface PurchaseDetailsFragmentModule {

    /**
     * Only this injector's subcomponent gets the view model and navigation helper modules.
     * Bindings from the included modules reach it from the parent.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PurchaseDetailsViewModelModule::class,
            PurchaseDetailsNavHelperModule::class
        ]
    )
    fun contributePurchaseDetailsFragmentInjector(): PurchaseDetailsFragment

    /**
     * This injector and the next one list no modules, so EReceiptFragment and ReceiptImageFragment
     * resolve everything from the parent, including the included InvoiceViewModelModule.
     */
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeInvoiceFragmentInjector(): EReceiptFragment

    @ActivityScope
    @ContributesAndroidInjector
    fun contributeReceiptImageFragmentInjector(): ReceiptImageFragment
}
