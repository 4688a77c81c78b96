/*
 * Collects the checkout activity's bindings. It pulls in eleven other modules through includes and
 * adds four view models to the multibound ViewModel map. CheckoutFeatureModule installs this
 * module in CheckoutActivity's subcomponent, so these bindings are shared by the activity and
 * every fragment subcomponent under it.
 */
package com.taltelin.mobile.checkout.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.bootstrap.di.BootstrapModule
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.checkout.impl.CheckoutViewModel
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding.SnapOnBoardingViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.updatesnapamount.SnapAmountUpdateViewModel
import com.taltelin.mobile.checkout.provider.wiring.CheckoutServiceProviderModule
import com.taltelin.mobile.checkout.service.wiring.CheckoutApiModule
import com.taltelin.mobile.communications.config.CommunicationsProviderModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.modality.di.ModalityServiceModule
import com.taltelin.mobile.walletservice.dagger.WalletServiceModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Dependency Injection Module for checkout.
 * External dependencies include the scheduling module, the cart module,
 * placeOrder module.
 *
 */
@Module(
        includes = [
            SchedulingModule::class,
            AtlasCartsApiModule::class,
            PlaceOrderModule::class,
            BootstrapModule::class,
            CheckoutServiceProviderModule::class,
            CustomerProfileModule::class,
            CommunicationsProviderModule::class,
            ModalityServiceModule::class,
            CheckoutApiModule::class,
            WalletServiceModule::class,
            CreateOrderModule::class
        ]
)
internal abstract class CheckoutModule {

    @Binds
    @IntoMap
    @ViewModelKey(CheckoutViewModel::class)
    internal abstract fun bindCheckoutViewModel(
        checkoutViewModel: CheckoutViewModel
    ): ViewModel

    /**
     * A key repeated across modules in the same graph fails at compile time, so each view model
     * class can be bound only once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OrderCompleteViewModel::class)
    internal abstract fun bindOrderCompleteViewModel(
        orderCompleteViewModel: OrderCompleteViewModel
    ): ViewModel

    /**
     * The fragments for this view model and the one below are registered in
     * CheckoutFragmentsModule.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SnapAmountUpdateViewModel::class)
    internal abstract fun bindSnapAmountUpdateViewModel(
        snapAmountUpdateViewModel: SnapAmountUpdateViewModel
    ): ViewModel

    /**
     * The parameter is named snapAmountUpdate, but the bound type is SnapOnBoardingViewModel; only
     * the type matters for the binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SnapOnBoardingViewModel::class)
    internal abstract fun bindSnapOnBoardingViewModel(
        snapAmountUpdateViewModel: SnapOnBoardingViewModel
    ): ViewModel
}
