package com.taltelin.mobile.startmycart.wiring

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.startmycart.impl.view.viewmodel.FavoritesViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Binds FavoritesViewModel into the Dagger graph.
 */
@Module
abstract class FavoritesViewModelModule {

    /**
     * FavoritesViewModel
     */
    @Binds
    @IntoMap
    @ViewModelKey(FavoritesViewModel::class)
    abstract fun bindFavoritesViewModel(viewModel: FavoritesViewModel): ViewModel
}
