/*
 * Registers an activity-scoped injector for AutoRefillActivity whose subcomponent installs the
 * auto-refill fragment injectors, ViewModel map entries and API bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.AutoRefillActivity
import com.taltelin.mobile.pharmacy.wiring.modules.api.AutoRefillApiModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * AutoRefillFeatureModule
 */
@Module
internal interface AutoRefillFeatureModule {
    /**
     * Fragments contributed by AutoRefillFragmentModule become children of this subcomponent.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [AutoRefillFragmentModule::class, AutoRefillModule::class, AutoRefillApiModule::class])
    fun contributeAutoRefillActivity(): AutoRefillActivity
}
