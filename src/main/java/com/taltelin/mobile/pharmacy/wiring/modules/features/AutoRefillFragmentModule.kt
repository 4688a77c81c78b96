/*
 * Declares a fragment-scoped injector subcomponent for each of the auto-refill list, patient
 * selector and enrollment fragments. Because these are installed under the auto-refill activity
 * injector, each child can resolve that activity's bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment.AutoRefillEnrollmentFragment
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.patientlist.AutoRefillPatientSelectorFragment
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.prescriptionlist.AutoRefillsListFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * AutoRefillFragmentModule
 */
@Module
internal interface AutoRefillFragmentModule {
    /**
     * FragmentScope bindings inside this child last as long as one injected fragment's
     * subcomponent.
     */
    @ContributesAndroidInjector
    @FragmentScope
    fun contributeAutoRefillsListFragment(): AutoRefillsListFragment

    @ContributesAndroidInjector
    @FragmentScope
    fun contributeAutoRefillPatientSelectorFragment(): AutoRefillPatientSelectorFragment

    @ContributesAndroidInjector
    @FragmentScope
    fun contributeAutoRefillEnrollmentFragment(): AutoRefillEnrollmentFragment
}
