package com.taltelin.mobile.coupon.onboarding.di

import com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingContract
import com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingPresenter
import dagger.Binds
import dagger.Module

/**
 * This module will hold the dagger Module dependencies required for push notifications
 * onboarding
 */
@Module
interface PushOnboardingModule {
    /**
     * This will `@binds` the [PushNotificationsOnboardingPresenter] to the [PushNotificationsOnboardingContract]
     */
    @Binds
    fun bindPushNotificationsOnboardingPresenter(
        presenter: PushNotificationsOnboardingPresenter
    ): PushNotificationsOnboardingContract.Presenter
}
