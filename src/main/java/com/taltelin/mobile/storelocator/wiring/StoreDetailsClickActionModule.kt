package com.taltelin.mobile.storelocator.wiring

import com.taltelin.mobile.storelocator.StoreDetailsClickAction
import com.taltelin.mobile.storelocator.StoreDetailsClickActionImpl
import dagger.Binds
import dagger.Module

/** The store details' click actions open the weekly ad, sale items, rewards, pay, list and map screens. */
@Module
interface StoreDetailsClickActionModule {
    @Binds
    fun bindStoreDetailsClickAction(actions: StoreDetailsClickActionImpl): StoreDetailsClickAction
}
