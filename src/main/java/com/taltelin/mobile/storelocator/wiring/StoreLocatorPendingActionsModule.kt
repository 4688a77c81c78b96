package com.taltelin.mobile.storelocator.wiring

import com.taltelin.mobile.storelocator.impl.StoreLocatorPendingActions
import com.taltelin.mobile.storeordering.StoreOrderingNavigator
import dagger.Binds
import dagger.Module

/** Binds [StoreLocatorPendingActions]: store ordering has no host activity to open. */
@Module
interface StoreLocatorPendingActionsModule {
    @Binds
    fun bindStoreOrderingNavigator(actions: StoreLocatorPendingActions): StoreOrderingNavigator
}
