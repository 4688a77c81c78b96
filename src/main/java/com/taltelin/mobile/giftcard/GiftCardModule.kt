/*
 * Puts the four gift card calculator view models into the multibound map of ViewModel bindings,
 * keyed by class through ViewModelKey. It is internal and is installed in each screen's
 * subcomponent by GiftCardFeatureModule, so these bindings exist only inside those screens.
 */
package com.taltelin.mobile.giftcard

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardCalculatorViewModel
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardsOptionsViewModel
import com.taltelin.mobile.giftcard.model.GiftCardCalculatorV2ViewModel
import com.taltelin.mobile.giftcard.model.GiftCardsOptionsV2ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The gift card calculator screens' view models.
 */
@Module
internal interface GiftCardModule {
    /**
     * Binds uses the parameter as its own implementation, so each view model needs an injectable
     * constructor.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GiftCardCalculatorViewModel::class)
    fun bindGiftCardCalculatorViewModel(viewModel: GiftCardCalculatorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GiftCardsOptionsViewModel::class)
    fun bindGiftCardsOptionsViewModel(viewModel: GiftCardsOptionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GiftCardCalculatorV2ViewModel::class)
    fun bindGiftCardCalculatorV2ViewModel(viewModel: GiftCardCalculatorV2ViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GiftCardsOptionsV2ViewModel::class)
    fun bindGiftCardsOptionsV2ViewModel(viewModel: GiftCardsOptionsV2ViewModel): ViewModel
}
