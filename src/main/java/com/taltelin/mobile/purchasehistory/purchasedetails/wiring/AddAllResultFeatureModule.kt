/*
 * Installs a Dagger Android injector for AddAllResultActivity, whose own ActivityScope
 * subcomponent carries AddAllViewModelModule, so the screen's view model binding is added inside
 * that subcomponent.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.addall.AddAllResultActivity
import dagger.android.ContributesAndroidInjector

/**
 * Dagger @Module for injecting [AddAllResultActivity]
 */
@dagger.Module
internal interface AddAllResultFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [AddAllViewModelModule::class]
    )
    fun contributeAddAllResultActivity(): AddAllResultActivity
}
