/*
 * Dagger module that binds the Nuro delivery modal presenter contract to its concrete class,
 * within that fragment's subcomponent only.
 */
package com.taltelin.mobile.onboarding.wiring

import com.taltelin.mobile.onboarding.impl.nuro.NuroDeliveryModalContract
import com.taltelin.mobile.onboarding.impl.nuro.NuroDeliveryModalPresenter
import dagger.Binds
import dagger.Module

/**
 * Provides the Nuro delivery modal presenter.
 */
@Module
internal interface OnboardingModule {

    @Binds
    fun bindNuroDeliveryModalPresenter(
        presenter: NuroDeliveryModalPresenter
    ): NuroDeliveryModalContract.Presenter
}
