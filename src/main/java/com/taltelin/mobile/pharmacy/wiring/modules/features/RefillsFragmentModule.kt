/*
 * Gives each of the eight Refills screens a fragment-scoped dagger-android subcomponent, including
 * the confirmation dialog and the bottom sheet. RefillsFeatureModule installs this module in the
 * RefillsActivity subcomponent, so these subcomponents are its children. Because of that, they can
 * resolve the ViewModel map bound in RefillsModule and the API bindings it includes. None of these
 * methods lists extra modules, so a screen gets nothing beyond what the activity subcomponent and
 * its ancestors provide.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.refills.ui.chooserefilltype.RefillChooseTypeFragment
import com.taltelin.mobile.pharmacy.impl.refills.ui.confirmation.RefillsOrderConfirmationDialog
import com.taltelin.mobile.pharmacy.impl.refills.ui.list.RefillListFragment
import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsFragment
import com.taltelin.mobile.pharmacy.impl.refills.ui.pharmacydetails.PickupPharmacyDetailsFragment
import com.taltelin.mobile.pharmacy.impl.refills.ui.review.RefillsReviewFragment
import com.taltelin.mobile.pharmacy.impl.refills.ui.review.prescriptionsreview.ReviewPrescriptionsBottomSheet
import com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart.RxCartFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface RefillsFragmentModule {
    /**
     * FragmentScope on the method scopes the generated subcomponent. A binding with that same
     * scope is shared within one injection of this fragment but never across two fragment
     * instances.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRefillListFragment(): RefillListFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRxCartFragment(): RxCartFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeReviewPrescriptionsBottomSheet(): ReviewPrescriptionsBottomSheet

    @FragmentScope
    @ContributesAndroidInjector
    fun contributePickupPharmacyDetailsFragment(): PickupPharmacyDetailsFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeMailOrderDetailsFragment(): MailOrderDetailsFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRefillsReviewFragment(): RefillsReviewFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRefillChooseTypeFragment(): RefillChooseTypeFragment

    /**
     * The dialog is injected the same way as the full-screen fragments and gets a new subcomponent
     * each time it is injected.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRefillsOrderConfirmationDialog(): RefillsOrderConfirmationDialog
}
