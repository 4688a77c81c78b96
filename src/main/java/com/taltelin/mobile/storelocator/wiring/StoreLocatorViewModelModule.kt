package com.taltelin.mobile.storelocator.wiring

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.store.di.StoreModule
import com.taltelin.mobile.store.di.StoresApiModule
import com.taltelin.mobile.storelocator.StoreLocatorViewModel
import com.taltelin.mobile.storelocator.impl.StoreLocatorViewModelImpl

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Module binding the Store Locator view model.
 */
@Module(includes = [StoreModule::class, StoresApiModule::class])
interface StoreLocatorViewModelModule {

    /**
     * Binds [StoreLocatorViewModelImpl] as the [StoreLocatorViewModel] in the view model map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StoreLocatorViewModel::class)
    fun bindStoreLocatorViewModel(viewModel: StoreLocatorViewModelImpl): ViewModel
}
