package com.taltelin.mobile.modifyorder.wiring

import com.taltelin.mobile.checkout.provider.wiring.CheckoutServiceProviderModule
import com.taltelin.mobile.modifyorder.view.ModifyOrderActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Adds [ModifyOrderActivity] to the graph, with the checkout service that cancels a modification. */
@Module
interface ModifyOrderFeatureModule {
    @ContributesAndroidInjector(modules = [CheckoutServiceProviderModule::class])
    fun contributeModifyOrderActivity(): ModifyOrderActivity
}
