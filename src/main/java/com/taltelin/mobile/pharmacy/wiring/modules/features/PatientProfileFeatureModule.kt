/*
 * Registers an activity-scoped injector for PatientProfileActivity whose subcomponent installs the
 * profile fragment injectors, ViewModel entries and UpdatePatientProfileApiModule.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileActivity
import com.taltelin.mobile.pharmacy.wiring.modules.api.UpdatePatientProfileApiModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * PatientProfileFeatureModule
 */
@Module
interface PatientProfileFeatureModule {
    /**
     * PatientProfileModule includes no API module, so the update-profile bindings reach this
     * subcomponent through this list.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [PatientProfileFragmentModule::class, PatientProfileModule::class, UpdatePatientProfileApiModule::class])
    fun contributePatientProfileActivity(): PatientProfileActivity
}
