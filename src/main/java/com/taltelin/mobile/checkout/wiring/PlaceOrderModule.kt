/*
 * Registers twelve view models into a Dagger map multibinding of ViewModel, one entry per abstract
 * method. Each method pairs @ViewModelKey, which supplies the map key, with @Binds, so Dagger adds
 * the injected instance under the ViewModel type without a provider body. @IntoMap makes every
 * method add to one shared map instead of declaring a standalone ViewModel binding, which would
 * clash. Adding a view model means adding one more method in the same shape.
 */
package com.taltelin.mobile.checkout.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderDetailsViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview.CheckoutItemReviewViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview.ItemWarningAndReviewViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.LegacyPromoViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.ordersummaryreview.OrderReviewViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.LegacyPaymentReviewViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentCardViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentReviewViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2.PaymentCardListViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.promos.PromosViewModel
import com.taltelin.mobile.checkout.impl.ui.revieworder.tipping.TippingViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class PlaceOrderModule {

    /**
     * Keys must be unique within the map: a second binding with the same key class in one
     * component makes Dagger fail at build time.
     */
    @ViewModelKey(PlaceOrderViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPlaceOrderViewModel(
        viewModel: PlaceOrderViewModel
    ): ViewModel

    @ViewModelKey(PromosViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPromosViewModel(
        viewModel: PromosViewModel
    ): ViewModel

    @ViewModelKey(LegacyPromoViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindLegacyPromoViewModel(
        viewModel: LegacyPromoViewModel
    ): ViewModel

    @ViewModelKey(TippingViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindTippingViewModel(
        viewModel: TippingViewModel
    ): ViewModel

    @ViewModelKey(PaymentCardViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPaymentCardViewModel(
        viewModel: PaymentCardViewModel
    ): ViewModel

    @ViewModelKey(PaymentCardListViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPaymentCardListViewModel(
        viewModel: PaymentCardListViewModel
    ): ViewModel

    @ViewModelKey(PaymentReviewViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPaymentReviewViewModel(
        viewModel: PaymentReviewViewModel
    ): ViewModel

    @ViewModelKey(LegacyPaymentReviewViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindLegacyPaymentReviewViewModel(
        viewModel: LegacyPaymentReviewViewModel
    ): ViewModel

    @ViewModelKey(CheckoutItemReviewViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindCheckoutItemReviewViewModel(
        viewModel: CheckoutItemReviewViewModel
    ): ViewModel

    @ViewModelKey(ItemWarningAndReviewViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindItemWarningAndReviewViewModel(
        viewModel: ItemWarningAndReviewViewModel
    ): ViewModel

    @ViewModelKey(OrderReviewViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindOrderReviewViewModel(
        viewModel: OrderReviewViewModel
    ): ViewModel

    /**
     * This entry comes from the completedorder package while the others come from revieworder
     * subpackages; it still lands in the same map.
     */
    @ViewModelKey(OrderDetailsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindOrderDetailsViewModel(
        viewModel: OrderDetailsViewModel
    ): ViewModel
}
