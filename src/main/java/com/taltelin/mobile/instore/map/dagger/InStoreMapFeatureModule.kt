package com.taltelin.mobile.instore.map.dagger

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.instore.map.ui.StoreDetailsStoreMapActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contributes the injector of [StoreDetailsStoreMapActivity]. The product details fragment modules
 * that the original injector also installs join once PdpNavigationHelper has its binding.
 */
@Module
interface InStoreMapFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            InStoreMapModule::class,
            InStoreMapContainerFragmentModule::class
        ]
    )
    fun contributeStoreDetailsStoreMapActivityInjector(): StoreDetailsStoreMapActivity
}
