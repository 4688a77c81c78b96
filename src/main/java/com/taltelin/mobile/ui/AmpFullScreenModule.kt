/*
 * Binds AmpFullScreenViewModel into Dagger's ViewModel map, keyed by its class, so the map
 * supplies it with injected dependencies.
 */
package com.taltelin.mobile.ui

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Module to support Dagger in [AmpFullScreenViewModel]
 */
@Module
internal interface AmpFullScreenModule {
    @Binds
    @IntoMap
    @ViewModelKey(AmpFullScreenViewModel::class)
    fun bindAmpFullScreenViewModel(viewModel: AmpFullScreenViewModel): ViewModel
}
