package com.taltelin.mobile.instore.map.dagger

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.instore.map.ui.adapter.InStoreMapContainerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the map container, which takes the map promotions. */
@Module
interface InStoreMapContainerFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeInStoreMapContainerFragment(): InStoreMapContainerFragment
}
