/*
 * Dagger module that generates Android injectors for the savings center activity and fragment and
 * for two coupon preference fragments. It also binds the three carousel view models into a
 * multibound ViewModel map keyed by their classes.
 */
package com.taltelin.mobile.savings.landing.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.coupon.cashback.savings.vm.SavingsCenterCashBackViewModel
import com.taltelin.mobile.coupon.list.preferences.view.CouponExclusionsListFragment
import com.taltelin.mobile.coupon.list.preferences.view.CustomizeCouponsBottomSheetFragment
import com.taltelin.mobile.coupon.savings.vm.SavingsCenterCouponViewModel
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.digitalcoupons.refinement.view.CouponFilterAndSortProviderModule
import com.taltelin.mobile.saleitems.view.data.SaleItemsViewModel
import com.taltelin.mobile.savings.landing.view.SavingsCenterActivity
import com.taltelin.mobile.savings.landing.view.SavingsCenterFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/** The savings center's injectors and the view models of its carousels. */
@Module
interface SavingsCenterFeatureModule {
    /**
     * The activity's injector subcomponent is activity scoped, so its scoped bindings last as long
     * as one activity.
     */
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeSavingsCenterActivity(): SavingsCenterActivity

    /**
     * With fragment scope, scoped bindings in this subcomponent last as long as one fragment
     * instance.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeSavingsCenterFragment(): SavingsCenterFragment

    /**
     * The customize-coupons bottom sheet's subcomponent also installs the coupon filter and sort
     * providers.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [CouponFilterAndSortProviderModule::class])
    fun contributeCustomizeCouponsBottomSheetFragment(): CustomizeCouponsBottomSheetFragment

    /**
     * The coupon exclusions list fragment installs the same filter and sort module, in its own
     * subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [CouponFilterAndSortProviderModule::class])
    fun contributeCouponPreferencesListFragment(): CouponExclusionsListFragment

    @Binds
    @IntoMap
    @ViewModelKey(SavingsCenterCouponViewModel::class)
    fun bindSavingsCenterCouponViewModel(viewModel: SavingsCenterCouponViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SavingsCenterCashBackViewModel::class)
    fun bindSavingsCenterCashBackViewModel(viewModel: SavingsCenterCashBackViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SaleItemsViewModel::class)
    fun bindSaleItemsViewModel(viewModel: SaleItemsViewModel): ViewModel
}
