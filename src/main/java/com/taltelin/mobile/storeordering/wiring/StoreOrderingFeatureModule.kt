/*
 * Dagger wiring for store ordering. The interface module pulls in the configuration and fragment
 * modules. It binds the search and navigation view models into the multibound map of ViewModel,
 * keyed by their class. The fragment module lets dagger.android inject the search fragment.
 */
package com.taltelin.mobile.storeordering.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.storeordering.view.fragments.StoreOrderingSearchFragment
import com.taltelin.mobile.storeordering.view.viewmodels.StoreOrderingNavigationViewModel
import com.taltelin.mobile.storeordering.view.viewmodels.StoreOrderingSearchViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/** Store ordering (order ahead): its toggles, its fragments and their view models. */
@Module(includes = [StoreOrderingConfigurationModule::class, StoreOrderingFragmentModule::class])
interface StoreOrderingFeatureModule {
    /**
     * The abstract method has no body: Dagger hands back the given instance as a ViewModel under
     * its class key, and a second binding with the same key fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StoreOrderingSearchViewModel::class)
    fun bindStoreOrderingSearchViewModel(viewModel: StoreOrderingSearchViewModel): ViewModel

    /**
     * Same pattern as the search binding, under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StoreOrderingNavigationViewModel::class)
    fun bindStoreOrderingNavigationViewModel(viewModel: StoreOrderingNavigationViewModel): ViewModel
}

/** The store ordering fragments that dagger.android injects. */
@Module
interface StoreOrderingFragmentModule {
    /**
     * Generates a subcomponent for the search fragment, so the fragment can be injected from this
     * graph's bindings, the view model map included.
     */
    @ContributesAndroidInjector
    fun contributeSearchFragment(): StoreOrderingSearchFragment
}
