/*
 * Adds RxTrackerViewModel, RxTrackerDOBViewModel and RxTrackerStatusViewModel to the ViewModel
 * multibinding map, each keyed by its own class, for the RxTrackerActivity subcomponent. The three
 * included API modules supply dependencies that these ViewModels, and other classes in that
 * subcomponent, can inject.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerViewModel
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.dob.RxTrackerDOBViewModel
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyCheckoutApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.RxDeliveryApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.RxTrackerApiModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * PharmacyCheckoutApiModule is also included by PharmacyCheckoutModule. This works because each
 * installation lands in its own component, and within one component Dagger keeps a single copy of
 * a module.
 */
@Module(
    includes = [
        RxTrackerApiModule::class,
        PharmacyCheckoutApiModule::class,
        RxDeliveryApiModule::class
    ]
)
interface PharmacyRxTrackerModule {

    @Binds
    @IntoMap
    @ViewModelKey(RxTrackerViewModel::class)
    fun bindRxTrackerViewModel(rxTrackerViewModel: RxTrackerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RxTrackerDOBViewModel::class)
    fun bindRxTrackerDOBViewModel(rxTrackerDOBViewModel: RxTrackerDOBViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RxTrackerStatusViewModel::class)
    fun bindRxTrackerStatusViewModel(rxTrackerStatusViewModel: RxTrackerStatusViewModel): ViewModel
}
