/*
 * Adds eight view models to a Dagger ViewModel map multibinding, each keyed by the class named in
 * @ViewModelKey and bound with @Binds to the instance Dagger constructs. Because entries go into a
 * map, a lookup by key class yields the registered instance. One entry uses a key type that
 * differs from the class it binds, so lookups for it must use the key type.
 */
package com.taltelin.mobile.checkout.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingViewModel
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo.ContactInfoViewModelImpl
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture.DateOfBirthCaptureViewModel
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes.DeliveryAdditionalSchedulingStepsViewModel
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes.DeliveryQuotesViewModel
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesViewModel
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteItemsViewModel
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes.ShippingQuotesViewModel
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class SchedulingModule {

    @ViewModelKey(PickupQuotesViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPickupQuotesViewModel(
        viewModel: PickupQuotesViewModel
    ): ViewModel

    @ViewModelKey(SchedulingViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSchedulingViewModel(
        viewModel: SchedulingViewModel
    ): ViewModel

    /**
     * Keyed by ContactInfoViewModel but bound to ContactInfoViewModelImpl, so a lookup under the
     * ContactInfoViewModel key gets the implementation; the Impl class must extend ViewModel.
     */
    @ViewModelKey(ContactInfoViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindContactInfoViewModel(
        viewModel: ContactInfoViewModelImpl
    ): ViewModel

    @ViewModelKey(DateOfBirthCaptureViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindDateOfBirthCaptureViewModel(
        viewModel: DateOfBirthCaptureViewModel
    ): ViewModel

    @ViewModelKey(ShippingQuotesViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindShippingQuotesViewModel(
        viewModel: ShippingQuotesViewModel
    ): ViewModel

    @ViewModelKey(QuoteItemsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindShippingQuoteItemsViewModel(
        viewModel: QuoteItemsViewModel
    ): ViewModel

    @ViewModelKey(DeliveryQuotesViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindDeliveryQuotesViewModel(
        viewModel: DeliveryQuotesViewModel
    ): ViewModel

    /**
     * If this module and another sharing a key were installed in one component, Dagger would
     * reject the duplicate key.
     */
    @ViewModelKey(DeliveryAdditionalSchedulingStepsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindDeliveryAdditionalStepsViewModel(
        viewModel: DeliveryAdditionalSchedulingStepsViewModel
    ): ViewModel
}
