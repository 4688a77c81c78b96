/*
 * Adds the boost modal view model to the Dagger multibound view model map, keyed by its class,
 * within the bottom sheet's subcomponent.
 */
package com.taltelin.mobile.onboarding.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.onboarding.impl.boost.BoostModalViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Provides the boost modal view model.
 */
@Module
internal interface BoostModalViewModelModule {

    /**
     * A second binding with this same key in one component would fail Dagger validation.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BoostModalViewModel::class)
    fun bindBoostModalViewModel(viewModel: BoostModalViewModel): ViewModel
}
