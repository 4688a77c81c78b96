/*
 * Declares a fragment-scoped injector subcomponent for each patient-profile screen: selector,
 * profile, contact and notifications, billing, address book, address editing and allergies.
 * Because the patient-profile activity injector installs this module, each child sees the
 * activity's ViewModel map and update-profile API bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.PatientAddressBookFragment
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.editaddress.EditAddressFragment
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.allergies.AllergiesListFragment
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.billinginformation.BillingInformationFragment
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.contactandnotifications.ContactAndNotificationsFragment
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.patientlist.PatientSelectorFragment
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.profile.PatientProfileFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * PatientProfileFragmentModule
 */
@Module
interface PatientProfileFragmentModule {
    /**
     * Every fragment class needs its own contributor; without one, injecting that fragment finds
     * no factory in the injector map and fails at runtime.
     */
    @ContributesAndroidInjector
    @FragmentScope
    fun contributePatientSelectorFragment(): PatientSelectorFragment

    @ContributesAndroidInjector
    @FragmentScope
    fun contributePatientProfileFragment(): PatientProfileFragment

    @ContributesAndroidInjector
    @FragmentScope
    fun contributeContactAndNotificationsFragment(): ContactAndNotificationsFragment

    @ContributesAndroidInjector
    @FragmentScope
    fun contributeBillingInformationFragment(): BillingInformationFragment

    @ContributesAndroidInjector
    @FragmentScope
    fun contributePatientAddressBookFragment(): PatientAddressBookFragment

    /**
     * EditAddressFragment gets its own subcomponent, separate from the address book's, so
     * FragmentScope instances are not shared between the two screens.
     */
    @ContributesAndroidInjector
    @FragmentScope
    fun contributeEditAddressFragment(): EditAddressFragment

    @ContributesAndroidInjector
    @FragmentScope
    fun contributeAllergiesListFragment(): AllergiesListFragment
}
