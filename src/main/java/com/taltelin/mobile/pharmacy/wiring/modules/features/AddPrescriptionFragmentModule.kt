/*
 * Declares one injector subcomponent for each add-prescription fragment or dialog. The activity's
 * injector installs this module, so each one is a child of the activity subcomponent and sees its
 * bindings, including the ViewModel map entries from AddPrescriptionModule.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.confirmation.AddPrescriptionConfirmationDialog
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.entry.AddPrescriptionEntryFragment
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.guest.AddPrescriptionGuestFragment
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.patientlist.AddPrescriptionPatientSelectorFragment
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.AddPrescriptionListFragment
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.addprescription.AddPrescriptionDialog

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * AddPrescriptionFragmentModule
 */
@Module
internal interface AddPrescriptionFragmentModule {
    /**
     * FragmentScope on each contributor scopes its own subcomponent, so FragmentScope bindings
     * live once per injected fragment instance.
     */
    @ContributesAndroidInjector
    @FragmentScope
    fun contributePrescriptionListFragment(): AddPrescriptionListFragment

    @ContributesAndroidInjector
    @FragmentScope
    fun contributeAddPrescriptionEntryFragment(): AddPrescriptionEntryFragment

    @ContributesAndroidInjector
    @FragmentScope
    fun contributeAddPrescriptionGuestFragment(): AddPrescriptionGuestFragment

    @ContributesAndroidInjector
    @FragmentScope
    fun contributePatientSelector(): AddPrescriptionPatientSelectorFragment

    /**
     * Each contributor needs a distinct return type; contributing the same class twice in one
     * component gives a duplicate injector-factory key, which Dagger rejects at compile time.
     */
    @ContributesAndroidInjector
    @FragmentScope
    fun contributeAddPrescriptionConfirmationDialog(): AddPrescriptionConfirmationDialog

    @ContributesAndroidInjector
    @FragmentScope
    fun contributeAddPrescriptionDialog(): AddPrescriptionDialog
}
