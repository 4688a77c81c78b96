package com.taltelin.mobile.giftcard

import com.taltelin.mobile.giftcard.fuelrewards.GiftCardCalculatorActivity
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardCalculatorFragment
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardOptionsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Adds the gift card calculator's activity and screens to the graph, each with [GiftCardModule].
 */
@Module
interface GiftCardFeatureModule {
    @ContributesAndroidInjector(modules = [GiftCardModule::class])
    fun contributesGiftCardCalculatorActivity(): GiftCardCalculatorActivity

    @ContributesAndroidInjector(modules = [GiftCardModule::class])
    fun contributesGiftCardCalculatorFragment(): GiftCardCalculatorFragment

    @ContributesAndroidInjector(modules = [GiftCardModule::class])
    fun contributesGiftCardOptionsFragment(): GiftCardOptionsFragment
}
