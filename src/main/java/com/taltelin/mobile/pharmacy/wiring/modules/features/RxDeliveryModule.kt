/*
 * Puts the seven RxDelivery ViewModels into the class-keyed ViewModel map for the
 * RxDeliveryActivity subcomponent and its fragment children. RxDeliveryApiModule and
 * PharmacyWalletApiModule are included so their bindings travel with these ViewModels. Because
 * PharmacyWalletApiModule is also included by RefillsModule, each activity subcomponent receives
 * its own copy of those bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.delivery.ui.RxDeliveryViewModel
import com.taltelin.mobile.pharmacy.impl.delivery.ui.confirmation.RxDeliveryOrderConfirmationViewModel
import com.taltelin.mobile.pharmacy.impl.delivery.ui.deliverydateselector.RxDeliveryDateSelectorViewModel
import com.taltelin.mobile.pharmacy.impl.delivery.ui.deliveryoptionselector.RxDeliveryOptionSelectorViewModel
import com.taltelin.mobile.pharmacy.impl.delivery.ui.prescriptionslist.RxDeliveryPrescriptionsListViewModel
import com.taltelin.mobile.pharmacy.impl.delivery.ui.review.RxDeliveryReviewViewModel
import com.taltelin.mobile.pharmacy.impl.delivery.ui.review.prescriptions.RxDeliveryReviewPrescriptionsViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyWalletApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.RxDeliveryApiModule

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels used for RxDelivery flow
 */
@Module(includes = [
    RxDeliveryApiModule::class,
    PharmacyWalletApiModule::class,
])
interface RxDeliveryModule {

    /**
     * The activity-level RxDeliveryViewModel shares the map with the screen ViewModels and is
     * looked up by its class like them.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RxDeliveryViewModel::class)
    fun provideRxDeliveryViewModel(rxDeliveryViewModel: RxDeliveryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RxDeliveryReviewViewModel::class)
    fun provideRxDeliveryReviewViewModel(rxDeliveryReviewViewModel: RxDeliveryReviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RxDeliveryPrescriptionsListViewModel::class)
    fun provideRxDeliveryPrescriptionsListViewModel(rxDeliveryPrescriptionsListViewModel: RxDeliveryPrescriptionsListViewModel): ViewModel

    /**
     * Keys must be unique within this subcomponent's map. Adding another entry for
     * RxDeliveryReviewPrescriptionsViewModel, here or in an included module, fails the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RxDeliveryReviewPrescriptionsViewModel::class)
    fun provideRxDeliveryReviewPrescriptionsViewModel(rxDeliveryReviewPrescriptionsViewModel: RxDeliveryReviewPrescriptionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RxDeliveryDateSelectorViewModel::class)
    fun provideRxDeliveryDateSelectorViewModel(rxDeliveryDateSelectorViewModel: RxDeliveryDateSelectorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RxDeliveryOrderConfirmationViewModel::class)
    fun provideRxDeliveryOrderConfirmationViewModel(rxDeliveryOrderConfirmationViewModel: RxDeliveryOrderConfirmationViewModel): ViewModel

    /**
     * For example, a request for RxDeliveryOptionSelectorViewModel::class resolves through this
     * entry. Dagger then constructs the option selector ViewModel from its own injectable
     * dependencies.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RxDeliveryOptionSelectorViewModel::class)
    fun provideRxDeliveryOptionSelectorViewModel(rxDeliveryOptionSelectorViewModel: RxDeliveryOptionSelectorViewModel): ViewModel
}
