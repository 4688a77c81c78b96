/*
 * Registers the tip and rate activity with dagger.android, puts its view model into the ViewModel
 * map under its class key, and builds the post-order service from the Moshi Retrofit instance.
 */
package com.taltelin.mobile.tiprate.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.http.dagger.MoshiRetrofit
import com.taltelin.mobile.tiprate.TipRateViewModel
import com.taltelin.mobile.tiprate.network.TipRateApi
import com.taltelin.mobile.tiprate.view.TipRateActivity
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

/** Tip and rate: its activity, view model and the post-order service. */
@Module
abstract class TipRateAndroidModule {
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeTipRateActivity(): TipRateActivity

    /**
     * A duplicate key for the same class would fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TipRateViewModel::class)
    abstract fun bindTipRateViewModel(viewModel: TipRateViewModel): ViewModel

    companion object {
        @Provides
        fun provideTipRateApi(@MoshiRetrofit retrofit: Retrofit): TipRateApi = retrofit.create(TipRateApi::class.java)
    }
}
