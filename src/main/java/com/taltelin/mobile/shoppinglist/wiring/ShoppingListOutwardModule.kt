package com.taltelin.mobile.shoppinglist.wiring

import com.taltelin.mobile.shoppinglist.impl.action.EspotAction
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator
import com.taltelin.mobile.shoppinglist.impl.network.util.StoreModeSorting
import com.taltelin.mobile.shoppinglist.impl.network.util.StoreModeSortingImpl
import dagger.Binds
import dagger.Module

/** What the list screens are handed from the app: where they lead out, espot links, the store-layout order. */
@Module
internal interface ShoppingListOutwardModule {
    @Binds
    fun bindShoppingListOutwardNavigator(navigator: ShoppingListOutwardNavigatorImpl): ShoppingListOutwardNavigator

    @Binds
    fun bindEspotAction(espotAction: ShoppingListEspotActionImpl): EspotAction

    @Binds
    fun bindStoreModeSorting(storeModeSorting: StoreModeSortingImpl): StoreModeSorting
}
