package com.taltelin.mobile.shoppinglist.wiring

import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Lets ShoppingListSyncService get its fields through Dagger's Android injector when it starts.
 */
@Module
internal abstract class ShoppingListSyncServiceModule {

    @ContributesAndroidInjector
    abstract fun contributeShoppingListSyncService(): ShoppingListSyncService
}
