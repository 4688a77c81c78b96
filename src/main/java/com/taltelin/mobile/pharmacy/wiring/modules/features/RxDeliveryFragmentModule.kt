/*
 * Gives each of the six RxDelivery screens, including the review bottom sheet, a fragment-scoped
 * dagger-android subcomponent. RxDeliveryFeatureModule installs this module in the
 * RxDeliveryActivity subcomponent, so these become its children and draw ViewModels from the map
 * bound in RxDeliveryModule. No method lists its own modules, so every dependency comes from the
 * activity subcomponent or above.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.delivery.ui.confirmation.RxDeliveryOrderConfirmationFragment
import com.taltelin.mobile.pharmacy.impl.delivery.ui.deliverydateselector.RxDeliveryDateSelectorFragment
import com.taltelin.mobile.pharmacy.impl.delivery.ui.deliveryoptionselector.RxDeliveryOptionSelectorFragment
import com.taltelin.mobile.pharmacy.impl.delivery.ui.prescriptionslist.RxDeliveryPrescriptionsListFragment
import com.taltelin.mobile.pharmacy.impl.delivery.ui.review.RxDeliveryReviewFragment
import com.taltelin.mobile.pharmacy.impl.delivery.ui.review.prescriptions.RxDeliveryReviewPrescriptionsBottomSheet

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface RxDeliveryFragmentModule {
    /**
     * Each call to the generated injector builds a new FragmentScope subcomponent, so scoped
     * objects do not survive into a recreated fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRxDeliveryPrescriptionsListFragment(): RxDeliveryPrescriptionsListFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRxDeliveryOptionSelectorFragment(): RxDeliveryOptionSelectorFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRxDeliveryDateSelectorFragment(): RxDeliveryDateSelectorFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRxDeliveryOrderConfirmationFragment(): RxDeliveryOrderConfirmationFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRxDeliveryReviewFragment(): RxDeliveryReviewFragment

    /**
     * The bottom sheet is injected like the full-screen fragments, so its ViewModel lookup uses
     * the same activity-level map.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRxDeliveryReviewPrescriptionsBottomSheet(): RxDeliveryReviewPrescriptionsBottomSheet
}
