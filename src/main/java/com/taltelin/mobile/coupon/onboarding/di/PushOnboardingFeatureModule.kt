package com.taltelin.mobile.coupon.onboarding.di

import com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingDialogFragment
import com.taltelin.mobile.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * This module will add scoping to [PushOnboardingModule] dependencies
 */
@Module
interface PushOnboardingFeatureModule {
    /**
     * This contributes an injector for the push notifications onboarding fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [PushOnboardingModule::class])
    fun contributePushNotificationsOnboardingDialogFragment():
        PushNotificationsOnboardingDialogFragment
}
