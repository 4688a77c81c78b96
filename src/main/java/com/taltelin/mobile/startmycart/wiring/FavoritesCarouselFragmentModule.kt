/*
 * Registers a Dagger Android subcomponent that injects FavoritesCarouselFragment.
 */
package com.taltelin.mobile.startmycart.wiring

import com.taltelin.mobile.cart.injection.CartModule
import com.taltelin.mobile.startmycart.impl.view.FavoritesCarouselFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Fragment subcomponent
 */
@Module
interface FavoritesCarouselFragmentModule {

    /**
     * Binds fragment to subcomponent injector
     */
    @ContributesAndroidInjector(
        modules = [
            FavoritesViewModelModule::class,
            CartModule::class
        ]
    )
    /**
     * The generated subcomponent installs FavoritesViewModelModule and CartModule, so the fragment
     * can get the view-model map entry and the cart bindings.
     */
    fun contributeFavoritesCarouselFragmentInjector(): FavoritesCarouselFragment
}
