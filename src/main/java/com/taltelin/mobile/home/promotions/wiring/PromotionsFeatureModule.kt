package com.taltelin.mobile.home.promotions.wiring

import com.taltelin.mobile.home.promotions.view.HomeScreenAmpHeroFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The injector of the home screen's AMP hero. */
@Module
abstract class PromotionsFeatureModule {
    @ContributesAndroidInjector
    abstract fun contributeAmpHeroFragmentInjector(): HomeScreenAmpHeroFragment
}
