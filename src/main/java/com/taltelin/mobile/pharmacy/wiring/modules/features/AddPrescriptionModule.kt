/*
 * Adds each add-prescription ViewModel to the multibound ViewModel map, keyed by its own class. It
 * also pulls in AddPrescriptionApiModule, so that module's bindings are installed in the same
 * activity subcomponent.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionViewModel
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.confirmation.AddPrescriptionConfirmationViewModel
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.entry.AddPrescriptionEntryViewModel
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.guest.AddPrescriptionGuestViewModel
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.AddPrescriptionListViewModel
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.addprescription.AddPrescriptionDialogViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.AddPrescriptionApiModule

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The include installs AddPrescriptionApiModule wherever this module is installed, so the activity
 * injector does not have to list it separately.
 */
@Module(includes = [AddPrescriptionApiModule::class])
internal interface AddPrescriptionModule {
    @Binds
    @IntoMap
    @ViewModelKey(AddPrescriptionViewModel::class)
    fun provideAddPrescriptionViewModel(addPrescriptionViewModel: AddPrescriptionViewModel): ViewModel
    /**
     * Each key must be unique within the component; a second entry for the same class fails at
     * compile time with a duplicate map key error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddPrescriptionListViewModel::class)
    fun provideAddPrescriptionListViewModel(addPrescriptionListViewModel: AddPrescriptionListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddPrescriptionEntryViewModel::class)
    fun provideAddPrescriptionEntryViewModel(addPrescriptionEntryViewModel: AddPrescriptionEntryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddPrescriptionGuestViewModel::class)
    fun provideAddPrescriptionGuestViewModel(addPrescriptionGuestViewModel: AddPrescriptionGuestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddPrescriptionConfirmationViewModel::class)
    fun provideAddPrescriptionConfirmationViewModel(addPrescriptionConfirmationViewModel: AddPrescriptionConfirmationViewModel): ViewModel

    /**
     * The dialog's ViewModel joins the same map, so the dialog resolves its ViewModel from the
     * entries registered here, just as the fragments do.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddPrescriptionDialogViewModel::class)
    fun provideAddPrescriptionDialogViewModel(addPrescriptionDialogViewModel: AddPrescriptionDialogViewModel): ViewModel
}
