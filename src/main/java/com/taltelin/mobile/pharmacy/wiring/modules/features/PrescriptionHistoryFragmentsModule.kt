/*
 * Registers three prescription history screens with dagger-android so each can be field-injected.
 * Each method yields a fragment-scoped subcomponent that is a child of whichever component
 * installs this module.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.digitalreceipt.DigitalReceiptDetailsFragment
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history.PrescriptionHistoryFragment
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.patientlist.PrescriptionHistoryPatientList

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contains injected fragments for prescription history flow
 */
@Module
interface PrescriptionHistoryFragmentsModule {

    /**
     * The generated subcomponent lists no modules of its own, so this fragment sees only the
     * bindings of the installing component and its ancestors.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributePrescriptionHistoryFragment(): PrescriptionHistoryFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeDigitalReceiptDetailsFragment(): DigitalReceiptDetailsFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributePrescriptionHistoryPatientList(): PrescriptionHistoryPatientList
}
