/*
 * Dagger module that binds the app update dialog's presenter interface to its concrete class, so
 * injecting the contract yields that presenter.
 */
package com.taltelin.mobile.onboarding.wiring

import com.taltelin.mobile.onboarding.impl.appupdate.AppUpdateAvailableOnboardingContract
import com.taltelin.mobile.onboarding.impl.appupdate.AppUpdateAvailableOnboardingPresenter
import dagger.Binds
import dagger.Module

/**
 * Provides the app update available onboarding presenter.
 */
@Module
internal interface AppUpdateOnboardingModule {

    /**
     * Installed only in the app update fragment's subcomponent via OnboardingFeatureModule.
     */
    @Binds
    fun bindAppUpdatePresenter(
        presenter: AppUpdateAvailableOnboardingPresenter
    ): AppUpdateAvailableOnboardingContract.Presenter
}
