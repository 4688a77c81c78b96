/*
 * Builds one PersonalizationActionImpl from the retrofit, fetcher, banner, preferences and toggles
 * that ShoppingListParts holds, then checks it two ways. One test places orders in the backend's
 * purchases area and reads them back through DidYouForgetViewModel. The other calls
 * getPersonalizationProducts directly. Every field is set up while the test instance is built, and
 * JUnit builds a new instance for each test, so each test has its own backend and parts.
 */
package com.taltelin.mobile.shoppinglist

import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.productrecommendations.repository.RecommendationsRepository
import com.taltelin.mobile.cart.productrecommendations.servicemanager.ProductRecommendationsApi
import com.taltelin.mobile.cart.productrecommendations.util.RecommendationsUtil
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.productmanager.ProductConverter
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.purchasehistory.recentitems.network.RecentItemsInteractor
import com.taltelin.mobile.saleitems.view.data.SaleItemsFetcher
import com.taltelin.mobile.saleitems.view.data.UseCaseFetchSaleItems
import com.taltelin.mobile.shoppinglist.action.PersonalizationActionImpl
import com.taltelin.mobile.shoppinglist.impl.ui.model.RecentOrderItemWrapper
import com.taltelin.mobile.shoppinglist.impl.viewmodel.DidYouForgetViewModel
import com.taltelin.mobile.startmycart.impl.data.UseCaseFetchFavoriteItems
import com.taltelin.mobile.startmycart.impl.db.FavoritesFetcher
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.utils.ProductFilterUtil
import com.taltelin.mobile.utils.StoreUtil
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.yellowtag.di.YellowTagModule
import com.taltelin.mobile.yellowtag.service.YellowTagItemsWebServiceAdapter
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The list's suggestions against the backend stand-in, through the suggestions that the list
 * screens are handed: "did you forget" lists the products of the shopper's recent orders, newest
 * first; the empty list's carousel offers the shopper's sale items.
 */
@RunWith(RobolectricTestRunner::class)
class ListSuggestionsJobTest {
    /**
     * The backend starts while the instance is built, and it must start before parts, because
     * parts signs in against it.
     */
    private val backend = Backend.start()
    private val context = RuntimeEnvironment.getApplication()
    private val parts = ShoppingListParts(context, backend)
    /**
     * with(parts) lets retrofit, fetcher, banner, preferences, toggles, lafSelectors, repository
     * and repo refer to the members of parts.
     */
    private val suggestions = with(parts) {
        // This one CartHelper goes to the favorites fetcher, both product converters, the sale
        // items fetcher and the recommendations repository, so they all share it.
        val cartHelper = CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO)
        val config = DefaultConfigurationComponent(configurationManager)
        // FavoritesFetcher and ProductFilterUtil get the same storeUtil, built from the same
        // configuration component.
        val storeUtil = StoreUtil(config, StoreManagerComponent(preferences))
        // Both providers are called on one module instance. The sale-items fetcher is built on the
        // signed-in retrofit, and both SaleItemsFetcher and UseCaseFetchSaleItems read from it.
        val saleItems = YellowTagModule().let { module ->
            module.providerEnrichedProductFetcher(
                YellowTagItemsWebServiceAdapter(module.providesALayerYellowTagApi(retrofit), banner, context, fetcher),
                context, CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner)
            )
        }
        val converter = ProductConverterCoInteractor(cartHelper, Dispatchers.IO)
        // A Moshi-converting retrofit made from the same retrofit. Only RecentItemsInteractor uses
        // it.
        val moshi = NetworkModule().let { it.provideMoshiRetrofit(retrofit, it.provideMoshi()) }
        // The arguments are positional and several share a type, so their order must follow the
        // constructor.
        PersonalizationActionImpl(
            FavoritesFetcher(context, cartHelper, storeUtil),
            UseCaseFetchFavoriteItems(
                ProductRepository(fetcher), ProductFilterUtil(config, storeUtil), lafSelectors,
                ProductConverter(context, cartHelper, repository, repo, toggles, Dispatchers.IO)
            ),
            SaleItemsFetcher(saleItems, banner, cartHelper), converter, UseCaseFetchSaleItems(saleItems, banner, converter, Dispatchers.IO),
            toggles, RecentItemsInteractor(moshi, fetcher, banner, Dispatchers.IO), lafSelectors, RecommendationsUtil(config),
            RecommendationsRepository(retrofit.create(ProductRecommendationsApi::class.java), fetcher, banner), cartHelper
        )
    }

    @After
    fun tearDown() = backend.close()

    /**
     * The orders go in before the view model exists, so its first fetch already sees them.
     */
    @Test
    fun didYouForgetListsTheProductsOfTheShoppersRecentOrdersNewestFirst() {
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        val purchases = backend.area(PurchasesEndpoints::class.java)
        // The older order is dated nine days back and holds only bananas. The newer one holds eggs
        // and bananas. The expected ["Large Eggs", "Bananas"] therefore lists the bananas once,
        // even though they were ordered twice.
        purchases.placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item("0000000004011", "Bananas", 6, 0.59)), ZonedDateTime.now().minusDays(9))
        purchases.placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item("0001111060933", "Large Eggs", 1, 2.79), PurchasesEndpoints.Item("0000000004011", "Bananas", 6, 0.59)))
        // runBlocking makes sure the list exists locally and on the server before the view model
        // is built on the interactor.
        runBlocking { parts.interactor.createShoppingList("Weekly") }
        val viewModel = DidYouForgetViewModel(suggestions, parts.lafSelectors, parts.cacheInteractor, parts.interactor)

        // The fetch finishes off the main thread. awaitMain keeps idling the main looper until
        // recentOrdersLD holds a RecentItems value. Any other wrapper value fails the cast and
        // keeps it waiting.
        viewModel.getRecentItemList()
        val recent = awaitMain { viewModel.recentOrdersLD.value as? RecentOrderItemWrapper.RecentItems }
        assertEquals(listOf("Large Eggs", "Bananas"), recent.recentOrderItem.map { it.product.title })
    }

    @Test
    fun theEmptyListsCarouselOffersTheShoppersSaleItems() = runBlocking {
        assertEquals(listOf("Whole Milk"), suggestions.getPersonalizationProducts().map { it.title })
    }
}
