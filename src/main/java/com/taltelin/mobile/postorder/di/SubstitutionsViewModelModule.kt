/*
 * Registers SubstitutionsViewModel in the ViewModel map under its class key, so a map-based
 * factory can create it. It also builds SubstitutionsApi from the Retrofit marked MoshiRetrofit.
 */
package com.taltelin.mobile.postorder.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.http.dagger.MoshiRetrofit
import com.taltelin.mobile.substitutions.SubstitutionsViewModel
import com.taltelin.mobile.substitutions.network.SubstitutionsApi
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

/** The substitutions review's view model and service. */
@Module
abstract class SubstitutionsViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(SubstitutionsViewModel::class)
    abstract fun bindSubstitutionsViewModel(viewModel: SubstitutionsViewModel): ViewModel

    companion object {
        /**
         * The MoshiRetrofit qualifier picks that Retrofit instance over any unqualified one in the
         * graph.
         */
        @Provides
        fun provideSubstitutionsALayerApi(@MoshiRetrofit retrofit: Retrofit): SubstitutionsApi =
            retrofit.create(SubstitutionsApi::class.java)
    }
}
