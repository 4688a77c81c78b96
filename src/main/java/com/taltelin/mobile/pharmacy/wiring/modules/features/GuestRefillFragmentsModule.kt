/*
 * Contributes fragment-scoped injector subcomponents for the guest-refill entry, submit and
 * confirmation fragments. As children of the guest-refill activity subcomponent, they reach its
 * ViewModel map and API bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.confirmation.GuestRefillConfirmationFragment
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.entry.GuestRefillEntryFragment
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.submit.GuestRefillSubmitFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * GuestRefillFragmentsModule
 */
@Module
@ExperimentalCoroutinesApi
@FlowPreview
internal interface GuestRefillFragmentsModule {
    /**
     * The opt-in markers match those on GuestRefillFeatureModule, which lists this module, so both
     * carry the same experimental coroutine requirement.
     */
    @ContributesAndroidInjector
    @FragmentScope
    fun contributeGuestRefillEntryFragment(): GuestRefillEntryFragment

    @ContributesAndroidInjector
    @FragmentScope
    fun contributeGuestRefillSubmitFragment(): GuestRefillSubmitFragment

    @ContributesAndroidInjector
    @FragmentScope
    fun contributeGuestRefillConfirmationFragment(): GuestRefillConfirmationFragment
}
