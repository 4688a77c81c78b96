/*
 * Registers the gift card calculator's two activities and five fragments with Dagger's Android
 * injection, each in its own subcomponent that includes GiftCardModule, so each of these screens
 * can get the view models bound there. Adding a screen means a new method here with the same
 * modules list; a screen left out cannot be injected this way.
 */
package com.taltelin.mobile.giftcard

import com.taltelin.mobile.giftcard.fuelrewards.GiftCardCalculatorActivity
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardCalculatorFragment
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardOptionsFragment
import com.taltelin.mobile.giftcard.fuelrewards.viewv2.GiftCardCalculatorV2Activity
import com.taltelin.mobile.giftcard.fuelrewards.viewv2.GiftCardCalculatorV2Fragment
import com.taltelin.mobile.giftcard.fuelrewards.viewv2.GiftCardEditOptionsV2Fragment
import com.taltelin.mobile.giftcard.fuelrewards.viewv2.GiftCardOptionsV2Fragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Adds the gift card calculator's activity and screens to the graph, each with [GiftCardModule].
 */
@Module
interface GiftCardFeatureModule {
    /**
     * Each method's return type picks the class injected; the method name itself is not used for
     * lookup.
     */
    @ContributesAndroidInjector(modules = [GiftCardModule::class])
    fun contributesGiftCardCalculatorActivity(): GiftCardCalculatorActivity

    @ContributesAndroidInjector(modules = [GiftCardModule::class])
    fun contributesGiftCardCalculatorFragment(): GiftCardCalculatorFragment

    @ContributesAndroidInjector(modules = [GiftCardModule::class])
    fun contributesGiftCardOptionsFragment(): GiftCardOptionsFragment

    @ContributesAndroidInjector(modules = [GiftCardModule::class])
    fun contributesGiftCardCalculatorV2Activity(): GiftCardCalculatorV2Activity

    @ContributesAndroidInjector(modules = [GiftCardModule::class])
    fun contributesGiftCardCalculatorV2Fragment(): GiftCardCalculatorV2Fragment

    @ContributesAndroidInjector(modules = [GiftCardModule::class])
    fun contributesGiftCardOptionsV2Fragment(): GiftCardOptionsV2Fragment

    @ContributesAndroidInjector(modules = [GiftCardModule::class])
    fun contributesEditOptionsV2Fragment(): GiftCardEditOptionsV2Fragment
}
