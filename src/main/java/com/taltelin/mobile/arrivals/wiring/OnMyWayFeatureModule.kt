package com.taltelin.mobile.arrivals.wiring

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.onmyway.view.OnMyWayHowItWorksFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The On My Way screens that the app injects.
 */
@Module
interface OnMyWayFeatureModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeOnMyWayHowItWorksFragmentInjector(): OnMyWayHowItWorksFragment
}
