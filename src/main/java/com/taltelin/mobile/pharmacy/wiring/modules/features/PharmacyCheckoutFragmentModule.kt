/*
 * Declares Dagger-Android injectors for the checkout fragments and the payment submission dialog.
 * Each method makes Dagger generate a subcomponent, scoped with FragmentScope, that injects one of
 * these types. Each subcomponent becomes a child of whichever component installs this module, so
 * the screens resolve their dependencies from that parent's bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.checkout.ui.pharmacyselection.PharmacySelectionFragment
import com.taltelin.mobile.pharmacy.impl.checkout.ui.prescriptionselection.PrescriptionSelectionFragment
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.PharmacyReviewOrderFragment
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.submitpayment.SubmitPaymentDialog
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PharmacyCheckoutFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributePrescriptionSelectionFragment(): PrescriptionSelectionFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributePharmacySelectionFragment(): PharmacySelectionFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributePharmacyReviewOrderFragment(): PharmacyReviewOrderFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeSubmitPaymentDialog(): SubmitPaymentDialog
}
