/*
 * Lets Dagger Android inject StoreLocatorActivity through a generated subcomponent that carries
 * the Store Locator view model bindings.
 */
package com.taltelin.mobile.storelocator.wiring

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.storelocator.impl.StoreLocatorActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module contributing the injector for [StoreLocatorActivity].
 */
@Module
interface StoreLocatorModule {

    /**
     * The generated subcomponent takes this scope, so its scoped bindings are created once per
     * injected activity.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [StoreLocatorViewModelModule::class]
    )
    fun contributeStoreLocatorActivity(): StoreLocatorActivity
}
