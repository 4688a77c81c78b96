/*
 * Registers an injector for AddPrescriptionActivity, so Dagger injects it through a generated
 * subcomponent that holds the add-prescription ViewModel and fragment bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * AddPrescriptionFeatureModule
 */
@Module
interface AddPrescriptionFeatureModule {
    /**
     * ActivityScope marks that subcomponent, so ActivityScope bindings are shared by the activity
     * and its fragments.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [AddPrescriptionModule::class, AddPrescriptionFragmentModule::class])
    fun contributeAddPrescriptionActivity(): AddPrescriptionActivity
}
