package com.taltelin.mobile.shoppinglist.wiring

import com.taltelin.mobile.cart.productrecommendations.servicemanager.ProductRecommendationsApi
import com.taltelin.mobile.shoppinglist.action.PersonalizationActionImpl
import com.taltelin.mobile.shoppinglist.impl.action.EspotAction
import com.taltelin.mobile.shoppinglist.impl.action.PersonalizationAction
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator
import com.taltelin.mobile.shoppinglist.impl.network.util.StoreModeSorting
import com.taltelin.mobile.shoppinglist.impl.network.util.StoreModeSortingImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * What the list screens are handed from the app: where they lead out, espot links, the store-layout
 * order, and the suggestions (sale, recent and seasonal items) with the recommendations service.
 */
@Module
internal interface ShoppingListOutwardModule {
    @Binds
    fun bindShoppingListOutwardNavigator(navigator: ShoppingListOutwardNavigatorImpl): ShoppingListOutwardNavigator

    @Binds
    fun bindEspotAction(espotAction: ShoppingListEspotActionImpl): EspotAction

    @Binds
    fun bindStoreModeSorting(storeModeSorting: StoreModeSortingImpl): StoreModeSorting

    @Binds
    fun bindPersonalizationAction(personalizationAction: PersonalizationActionImpl): PersonalizationAction

    companion object {
        @Provides
        fun provideProductRecommendationsApi(retrofit: Retrofit): ProductRecommendationsApi =
            retrofit.create(ProductRecommendationsApi::class.java)
    }
}
