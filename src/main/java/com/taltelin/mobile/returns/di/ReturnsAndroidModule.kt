/*
 * Binds the returns entry point and view model, and generates the returns activity's injector. The
 * module is an abstract class so that its abstract @Binds methods can sit beside the companion's
 * @Provides method for the Retrofit-backed ReturnsApi.
 */
package com.taltelin.mobile.returns.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.http.dagger.MoshiRetrofit
import com.taltelin.mobile.returns.ReturnsEntryPoint
import com.taltelin.mobile.returns.impl.ReturnsEntryPointImpl
import com.taltelin.mobile.returns.impl.network.ReturnsApi
import com.taltelin.mobile.returns.impl.view.ReturnsActivity
import com.taltelin.mobile.returns.impl.view.ReturnsViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

/** The returns flow: its entry point, activity, view model and the returns service. */
@Module
internal abstract class ReturnsAndroidModule {
    @Binds
    abstract fun bindReturnsEntryPoint(entryPoint: ReturnsEntryPointImpl): ReturnsEntryPoint

    /**
     * Lists no modules of its own, so ReturnsActivity's subcomponent sees only its parent's
     * bindings, such as the view model map this module fills.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeReturnsActivity(): ReturnsActivity

    @Binds
    @IntoMap
    @ViewModelKey(ReturnsViewModel::class)
    abstract fun bindReturnsViewModel(viewModel: ReturnsViewModel): ViewModel

    companion object {
        /**
         * Uses the Retrofit qualified by MoshiRetrofit. The provider has no scope, so each
         * injection of ReturnsApi calls create again.
         */
        @Provides
        fun provideReturnsApi(@MoshiRetrofit retrofit: Retrofit): ReturnsApi = retrofit.create(ReturnsApi::class.java)
    }
}
