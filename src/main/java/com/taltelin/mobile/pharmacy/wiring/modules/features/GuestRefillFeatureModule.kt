/*
 * Registers an activity-scoped injector for GuestRefillActivity whose subcomponent holds the
 * guest-refill ViewModel bindings and fragment injectors.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.GuestRefillActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * GuestRefillFeatureModule
 */
@Module
@ExperimentalCoroutinesApi
@FlowPreview
internal interface GuestRefillFeatureModule {
    /**
     * The two opt-in markers on this interface pass Kotlin's experimental coroutine API
     * requirement on to any code that references the module.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [GuestRefillModule::class, GuestRefillFragmentsModule::class])
    fun contributeGuestRefillActivity(): GuestRefillActivity
}
