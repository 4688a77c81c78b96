/*
 * Declares Dagger Android injectors for the Favorites activity, the Favorites fragment and
 * ItemCacheIntentService, each as its own generated subcomponent with its own installed modules.
 * It also adds ItemCacheRefreshAction to the multibound set of LAFChangedAction that reacts to LAF
 * changes. The activity and fragment subcomponents both install FavoritesViewModelModule, so each
 * one resolves its own FavoritesViewModel map entry within its scope.
 */
package com.taltelin.mobile.startmycart.wiring

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.modality.LAFChangedAction
import com.taltelin.mobile.startmycart.ItemCacheRefreshAction
import com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService
import com.taltelin.mobile.startmycart.impl.view.FavoritesActivity
import com.taltelin.mobile.startmycart.impl.view.FavoritesFragment

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoSet

/**
 * Feature implementation
 */
@Module
abstract class FavoritesFeatureModule {

    /**
     * contributes [FavoritesActivity] subcomponent
     */
    @Suppress("LateinitUsage")
    @ActivityScope
    @ContributesAndroidInjector(modules = [FavoritesViewModelModule::class])
    abstract fun contributeFavoritesActivityInjector(): FavoritesActivity

    /**
     * contributes [FavoritesFragment] subcomponent
     */
    @Suppress("LateinitUsage")
    @FragmentScope
    @ContributesAndroidInjector(modules = [FavoritesViewModelModule::class])
    abstract fun contributeFavoritesFragmentInjector(): FavoritesFragment

    /**
     * contributes [ItemCacheIntentService] subcomponent
     */
    @Suppress("LateinitUsage")
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            ItemCacheModule::class
        ]
    )
    /**
     * The service subcomponent installs ItemCacheModule rather than the view-model module, which
     * gives it the recommended-product adapter and the named fetcher; it shares FragmentScope with
     * the fragment injector.
     */
    abstract fun contributeItemCacheIntentServiceInjector(): ItemCacheIntentService

    /**
     * Binds the [ItemCacheRefreshAction] into the set of actions
     * that react to the LAF refresh process.
     */
    @Binds
    @IntoSet
    abstract fun bindItemCacheRefreshAction(
        action: ItemCacheRefreshAction
    ): LAFChangedAction
}
