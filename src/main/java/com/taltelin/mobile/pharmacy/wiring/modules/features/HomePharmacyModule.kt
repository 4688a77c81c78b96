/*
 * Supplies the home pharmacy fragment's subcomponent with its ViewModel map entry and, through the
 * included PatientProfileApiModule, the patient-profile API bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.home.widget.ui.HomePharmacyViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.PatientProfileApiModule

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * HomePharmacyModule
 */
@Module(includes = [PatientProfileApiModule::class])
abstract class HomePharmacyModule {

    @IntoMap
    @ViewModelKey(HomePharmacyViewModel::class)
    @Binds
    abstract fun bindHomePharmacyViewModel(viewModel: HomePharmacyViewModel): ViewModel
}
