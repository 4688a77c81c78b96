/*
 * Maps PrescriptionDetailsViewModel, RxDetailsViewModel and PrescriptionRefillDetailsViewModel
 * into the ViewModel multibinding map, each under its own class. It also brings in
 * PrescriptionDetailsApiModule for their dependencies. All three entries live in the activity's
 * subcomponent, so any of its fragments can reach any of them through that map.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.PrescriptionDetailsViewModel
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.details.RxDetailsViewModel
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.refilldetails.PrescriptionRefillDetailsViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.PrescriptionDetailsApiModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(
    includes = [
        PrescriptionDetailsApiModule::class
    ]
)
internal interface PrescriptionDetailsModule {

    /**
     * Map keys must be unique within the component: a second entry keyed by
     * PrescriptionDetailsViewModel, here or in an included module, would fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PrescriptionDetailsViewModel::class)
    fun bindPrescriptionDetailsViewModel(prescriptionDetailsViewModel: PrescriptionDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RxDetailsViewModel::class)
    fun bindRxDetailsViewModel(rxDetailsViewModel: RxDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PrescriptionRefillDetailsViewModel::class)
    fun bindPrescriptionRefillDetailsViewModel(prescriptionRefillDetailsViewModel: PrescriptionRefillDetailsViewModel): ViewModel
}
