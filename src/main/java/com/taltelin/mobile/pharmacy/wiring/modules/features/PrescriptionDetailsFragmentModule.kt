/*
 * Generates FragmentScope injector subcomponents for RxDetailsFragment and
 * PrescriptionRefillDetailsFragment as children of the prescription details activity's
 * subcomponent.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.details.RxDetailsFragment
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.refilldetails.PrescriptionRefillDetailsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Being internal, this module can be referenced only within its Kotlin module, where
 * PrescriptionDetailsFeatureModule references it.
 */
@Module
internal interface PrescriptionDetailsFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRxDetailsFragment(): RxDetailsFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributePrescriptionRefillDetailsFragment(): PrescriptionRefillDetailsFragment
}
