/*
 * Binds the eight Refills ViewModels into the multibound ViewModel map, each keyed by its own
 * class. The map is visible to the RefillsActivity subcomponent and to the fragment subcomponents
 * nested under it. Including RefillsApiModule and PharmacyWalletApiModule brings in what those
 * ViewModels are constructed from wherever this module is installed.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsViewModel
import com.taltelin.mobile.pharmacy.impl.refills.ui.confirmation.RefillsOrderConfirmationViewModel
import com.taltelin.mobile.pharmacy.impl.refills.ui.list.RefillListViewModel
import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsViewModel
import com.taltelin.mobile.pharmacy.impl.refills.ui.pharmacydetails.PickupPharmacyDetailsViewModel
import com.taltelin.mobile.pharmacy.impl.refills.ui.review.RefillsReviewViewModel
import com.taltelin.mobile.pharmacy.impl.refills.ui.review.prescriptionsreview.ReviewPrescriptionsViewModel
import com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart.RxCartViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyWalletApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.RefillsApiModule

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels used for Refills flow
 */
@Module(includes = [
    RefillsApiModule::class,
    PharmacyWalletApiModule::class,
])
/**
 * Despite the provide prefix, each method only aliases a concrete ViewModel to the ViewModel type.
 * Nothing is instantiated here, and the map value for a key is a provider that Dagger calls when
 * that key is looked up.
 */
interface RefillsModule {

    /**
     * RefillsViewModel sits in the same map as the per-screen ViewModels, so activity and
     * fragments look it up by the same class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RefillsViewModel::class)
    fun provideRefillsViewModel(refillsViewModel: RefillsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RefillListViewModel::class)
    fun provideRefillListViewModel(refillListViewModel: RefillListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PickupPharmacyDetailsViewModel::class)
    fun providePickupPharmacyDetailsViewModel(pickupPharmacyDetailsViewModel: PickupPharmacyDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MailOrderDetailsViewModel::class)
    fun provideMailOrderDetailsViewModel(mailOrderDetailsViewModel: MailOrderDetailsViewModel): ViewModel

    /**
     * The bottom sheet's ViewModel gets its own key, so it is created independently of
     * RefillsReviewViewModel even though both belong to the review step.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReviewPrescriptionsViewModel::class)
    fun provideReviewPrescriptionsViewModel(reviewPrescriptionsViewModel: ReviewPrescriptionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RefillsReviewViewModel::class)
    fun provideRefillsReviewViewModel(refillsReviewViewModel: RefillsReviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RefillsOrderConfirmationViewModel::class)
    fun provideRefillsOrderConfirmationViewModel(refillsOrderConfirmationViewModel: RefillsOrderConfirmationViewModel): ViewModel

    /**
     * For example, a lookup with RxCartViewModel::class finds this entry. Its provider then builds
     * an RxCartViewModel, with a new instance on each call unless that class carries a scope.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RxCartViewModel::class)
    fun provideRxCartViewModel(rxCartViewModel: RxCartViewModel): ViewModel
}
