/*
 * Puts the main patient-profile ViewModel and six screen ViewModels into the multibound ViewModel
 * map, keyed by class. It includes no API module; the activity injector installs
 * UpdatePatientProfileApiModule beside it, so these ViewModels' dependencies come from there or
 * from parent components.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileMainViewModel
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.PatientAddressBookViewModel
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.editaddress.EditAddressViewModel
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.allergies.AllergiesListViewModel
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.billinginformation.BillingInformationViewModel
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.contactandnotifications.ContactAndNotificationsViewModel
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.profile.PatientProfileViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface PatientProfileModule {
    /**
     * PatientProfileMainViewModel sits in the same map as the fragment ViewModels, each under its
     * own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PatientProfileMainViewModel::class)
    fun bindPatientProfileMainViewModel(patientProfileMainViewModel: PatientProfileMainViewModel): ViewModel

    @IntoMap
    @ViewModelKey(PatientProfileViewModel::class)
    @Binds
    fun bindPatientProfileViewModel(patientProfileViewModel: PatientProfileViewModel): ViewModel

    @IntoMap
    @ViewModelKey(ContactAndNotificationsViewModel::class)
    @Binds
    fun bindContactAndNotificationsViewModel(viewModel: ContactAndNotificationsViewModel): ViewModel

    @IntoMap
    @ViewModelKey(BillingInformationViewModel::class)
    @Binds
    fun bindBillingInformationViewModel(viewModel: BillingInformationViewModel): ViewModel

    @IntoMap
    @ViewModelKey(PatientAddressBookViewModel::class)
    @Binds
    fun bindPatientAddressBookViewModel(viewModel: PatientAddressBookViewModel): ViewModel

    /**
     * Duplicate keys in one component are a compile-time error, so each class appears here once.
     */
    @IntoMap
    @ViewModelKey(EditAddressViewModel::class)
    @Binds
    fun bindEditAddressViewModel(viewModel: EditAddressViewModel): ViewModel

    @IntoMap
    @ViewModelKey(AllergiesListViewModel::class)
    @Binds
    fun bindAllergiesListViewModel(viewModel: AllergiesListViewModel): ViewModel
}
