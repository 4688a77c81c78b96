/*
 * Adds the three prescription history ViewModels to Dagger's multibound ViewModel map, keyed by
 * their class. It also includes PrescriptionHistoryApiModule, so the bindings those ViewModels are
 * built from are installed together with them.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.PrescriptionHistoryMainViewModel
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.digitalreceipt.DigitalReceiptDetailsViewModel
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history.PrescriptionHistoryViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.PrescriptionHistoryApiModule

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels used for prescription history flow
 */
@Module(includes = [PrescriptionHistoryApiModule::class])
interface PrescriptionHistoryModule {

    @Binds
    @IntoMap
    @ViewModelKey(PrescriptionHistoryViewModel::class)
    fun bindPrescriptionHistoryViewModel(
        prescriptionHistoryViewModel: PrescriptionHistoryViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DigitalReceiptDetailsViewModel::class)
    fun bindDigitalReceiptDetailsViewModel(
        digitalReceiptDetailsViewModel: DigitalReceiptDetailsViewModel
    ): ViewModel

    /**
     * A given ViewModelKey class may appear only once in a component's map; a second entry with
     * the same key stops Dagger at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PrescriptionHistoryMainViewModel::class)
    fun bindPrescriptionHistoryMainViewModel(
        prescriptionHistoryMainViewModel: PrescriptionHistoryMainViewModel
    ): ViewModel
}
