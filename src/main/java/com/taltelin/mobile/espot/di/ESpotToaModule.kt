package com.taltelin.mobile.espot.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.espot.viewmodel.ESpotBannerViewModel
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModelContract
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The espot view model of the pages that show one, under its own class and under its contract, and
 * the espot carousels' visibility that a page's fragments share.
 */
@Module
interface ESpotToaModule {
    @Binds
    @IntoMap
    @ViewModelKey(ESpotToaViewModel::class)
    fun bindESpotToaViewModel(viewModel: ESpotToaViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ESpotToaViewModelContract::class)
    fun bindESpotToaViewModelContract(viewModel: ESpotToaViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ESpotBannerViewModel::class)
    fun bindESpotBannerViewModel(viewModel: ESpotBannerViewModel): ViewModel
}
