package com.taltelin.mobile.krogerpay.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.krogerpay.fuelpay.ui.ToaFuelPayFragment
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySummaryViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Fuel pay's fragments: the begin-fueling banner ad and its view model. (The location and
 * no-fuel-center dialogs wait on their analytics, FuelPayAnalytics and FuelPayEvent.)
 */
@Module
interface FuelPayFragmentsModule {
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeToaFuelPayFragment(): ToaFuelPayFragment

    @Binds
    @IntoMap
    @ViewModelKey(FuelPaySummaryViewModel::class)
    fun bindFuelPaySummaryViewModel(viewModel: FuelPaySummaryViewModel): ViewModel
}
