/*
 * A Dagger module that generates an injector for CouponActivity and binds AllCouponsListViewModel
 * into the map of view models keyed by class.
 */
package com.taltelin.mobile.coupon.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.coupon.tab.vm.AllCouponsListViewModel
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Adds [CouponActivity] and its view model to the graph.
 */
@Module
interface CouponFeatureModule {
    /**
     * Generates an activity-scoped subcomponent that injects CouponActivity.
     */
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeCouponActivity(): CouponActivity

    /**
     * The injected instance becomes the map entry under AllCouponsListViewModel's class, typed as
     * ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AllCouponsListViewModel::class)
    fun bindAllCouponsListViewModel(viewModel: AllCouponsListViewModel): ViewModel
}
