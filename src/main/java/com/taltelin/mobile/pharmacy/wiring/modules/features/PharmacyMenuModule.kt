/*
 * Maps PharmacyMenuViewModel and NewPharmacyMenuViewModel into the ViewModel multibinding map,
 * each under its own class, for the menu activity's subcomponent.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.menu.ui.NewPharmacyMenuViewModel
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.PatientProfileApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyMenuApiModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The patient-profile and menu API modules come in with this module, so any ViewModel constructor
 * that needs their bindings resolves in the menu activity's subcomponent.
 */
@Module(
    includes = [
        PatientProfileApiModule::class,
        PharmacyMenuApiModule::class
    ]
)
interface PharmacyMenuModule {
    @Binds
    @IntoMap
    @ViewModelKey(PharmacyMenuViewModel::class)
    fun bindPharmacyMenuViewModel(pharmacyMenuViewModel: PharmacyMenuViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewPharmacyMenuViewModel::class)
    fun bindNewPharmacyMenuViewModel(newPharmacyMenuViewModel: NewPharmacyMenuViewModel): ViewModel
}
