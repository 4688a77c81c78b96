/*
 * Maps the locator list and details ViewModels into the ViewModel multibinding map under their own
 * classes. Code that injects that map inside the locator activity's subcomponent can then get
 * either ViewModel by its class.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.details.PharmacyLocatorDetailsViewModel
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.list.PharmacyLocatorListViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyLocatorAPIModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Including PharmacyLocatorAPIModule lets the ViewModels' constructor dependencies from it resolve
 * wherever this module is installed, here the activity subcomponent that
 * PharmacyLocatorFeatureModule creates.
 */
@Module(includes = [PharmacyLocatorAPIModule::class])
interface PharmacyLocatorModule {

    @Binds
    @IntoMap
    @ViewModelKey(PharmacyLocatorListViewModel::class)
    fun bindPharmacyLocatorListViewModel(pharmacyLocatorListViewModel: PharmacyLocatorListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PharmacyLocatorDetailsViewModel::class)
    fun bindPharmacyLocatorDetailsViewModel(pharmacyLocatorDetailsViewModel: PharmacyLocatorDetailsViewModel): ViewModel
}
