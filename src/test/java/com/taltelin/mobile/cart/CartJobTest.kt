/*
 * Drives CartHelper against a Backend started for each test, over a signed-in Retrofit. The tests
 * then check both the helper's own reads and the baskets held by the backend's CommerceEndpoints
 * area. setUp builds one helper per test from the carts API, an EnrichedProductFetcher and
 * Dispatchers.IO, and each test feeds it CartProducts fetched fresh through product(). The tests
 * cover per-modality lines and totals, a substitute chosen through PreferredSubViewModel and
 * written back to the basket, and lines kept apart per BasketType. Results that land on the main
 * thread are waited for with await, which idles the Robolectric main looper between reads.
 */
package com.taltelin.mobile.cart

import android.content.Context
import android.os.Looper
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ALayerPDPProductsApi
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductsCarouselWebServiceAdapter
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The cart's jobs against the backend stand-in: adding to the cart and viewing it (the cart helper
 * keeps the service's basket), and picking a preferred substitute for a cart item.
 */
@RunWith(RobolectricTestRunner::class)
class CartJobTest {
    /**
     * Assigned in setUp before each test. JUnit builds a new instance for every test method, so
     * none of these carry from one test to the next.
     */
    private lateinit var backend: Backend
    private lateinit var cartHelper: CartHelper
    private lateinit var retrofit: Retrofit
    private lateinit var fetcher: EnrichedProductFetcher
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()

    @Before
    fun setUp() {
        // A new backend for each test, closed in tearDown, so each test talks to its own backend.
        backend = Backend.start()
        // Every call that the helper and the fetcher make carries the token that signIn returned.
        retrofit = signedInRetrofit(backend, context, signIn(backend))
        fetcher = EnrichedProductFetcher(
            EnrichedProductWebServiceAdapter(retrofit, context), context, CrashlyticsLoggerDelegate(),
            ApplicationBuild(context, banner)
        )
        // The recommendations repository in the second test reuses this helper's fetcher and
        // Retrofit.
        cartHelper = CartHelper(
            AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, SharedPreferencesManager(context), Dispatchers.IO
        )
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Fetches with a Retrofit built with a null token. Each call returns a new object, so the two
     * product(EGGS) calls below hold separate per-modality quantities. The !! ends the test with a
     * NullPointerException if the backend returns no product for the UPC.
     */
    private fun product(upc: String) = CartProduct(
        EnrichedProductWebServiceAdapter(signedInRetrofit(backend, context, null), context)
            .getEnrichedProduct(banner.bannerKey, upc, emptyList())!!
    )

    @Test
    fun addedProductsMakeTheCartAndItsTotal() = runBlocking {
        // Kept so the same object can be raised to 2 and sent again. The list below shows 2, not
        // 3, so a repeat add replaces the line's quantity instead of summing it.
        val milk = product(MILK).apply { setCartQuantity(1, ModalityType.PICKUP) }
        cartHelper.addOrUpdateProductToCart(milk, ModalityType.PICKUP)
        cartHelper.addOrUpdateProductToCart(product(EGGS).apply { setCartQuantity(3, ModalityType.PICKUP) }, ModalityType.PICKUP)
        // Eggs also go to delivery. They stay out of the pickup list and the pickup total, but
        // they count when the count is taken with no modality.
        cartHelper.addOrUpdateProductToCart(product(EGGS).apply { setCartQuantity(1, ModalityType.DELIVERY) }, ModalityType.DELIVERY)
        milk.setCartQuantity(2, ModalityType.PICKUP)
        cartHelper.addOrUpdateProductToCart(milk, ModalityType.PICKUP)

        val pickup = cartHelper.getCartItemList(ModalityType.PICKUP)
        // Lines come back in the order they were first added, milk before eggs, with milk at its
        // updated 2. With the prices the cart screen shows, the pickup total is 2 × 3.49 + 3 ×
        // 2.79 = 15.35.
        assertEquals(listOf("Whole Milk" to 2, "Large Eggs" to 3), pickup.map { it.title to it.cartQuantity })
        // Milk at its pickup promotion, eggs at their regular price.
        assertEquals(BigDecimal("15.35"), cartHelper.getCartTotals(ModalityType.PICKUP).setScale(2, java.math.RoundingMode.HALF_UP))
        // A null modality counts every modality: 2 milk + 3 pickup eggs + 1 delivery egg = 6.
        assertEquals(6, cartHelper.getCartCount(null))
        // The basket the helper works on is the one the backend files under "FULFILLABLE".
        assertEquals(cartHelper.getBasketId(), backend.area(CommerceEndpoints::class.java).baskets.getValue("FULFILLABLE").id)
        assertFalse(cartHelper.hasAlcoholItems(ModalityType.PICKUP))

        // The policy is set on the item read back from the cart and sent with newUpdateCartItem.
        // The read after the milk is removed shows that the cart kept it.
        val eggs = pickup.single { it.upc == EGGS }.apply { substitutionPolicy = SubstitutionPolicy.CUSTOMER_CHOICE }
        cartHelper.newUpdateCartItem(eggs)
        // Removes only the pickup milk line. The delivery eggs are left, as the delivery count of
        // 1 below shows.
        cartHelper.removeProductFromCart(milk, ModalityType.PICKUP)

        val after = cartHelper.getCartItemList(ModalityType.PICKUP).single()
        assertEquals(EGGS, after.upc)
        assertEquals(SubstitutionPolicy.CUSTOMER_CHOICE, after.substitutionPolicy)
        // Once the line is gone, the synchronous lookup by UPC gives null.
        assertTrue(cartHelper.getCartItemByUpcWithoutDataSynchronous(MILK, ModalityType.PICKUP) == null)
        assertEquals(1, cartHelper.getCartCount(ModalityType.DELIVERY))
    }

    @Test
    fun aSimilarProductOfTheActiveModalityBecomesTheItemsPreferredSubstitute() = runBlocking {
        // Writes a single active pickup modality into shared preferences before the view model is
        // built. The selectors handed to the view model below read it back from there.
        val preferences = SharedPreferencesManager(context)
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        val selectors = LAFSelectors(parser, commons)
        LAFSetter(parser, commons, selectors, emptySet()).setModalities(
            listOf(Modality(ModalityType.PICKUP, Destination(locationId = "01400943"), isActiveModality = true))
        )
        cartHelper.addOrUpdateProductToCart(product(MILK).apply { setCartQuantity(1, ModalityType.PICKUP) }, ModalityType.PICKUP)
        // Configuration holding only the product room migration toggle, handed to the
        // recommendations repository.
        val config = DefaultConfigurationComponent(
            ConfigurationManager(setOf(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION.configuration), context)
        )
        val viewModel = PreferredSubViewModel(
            RecommendationsRepository(
                ProductsCarouselWebServiceAdapter(banner, retrofit.create(ALayerPDPProductsApi::class.java), fetcher),
                config, ProductRepository(fetcher), fetcher, Dispatchers.IO
            ),
            cartHelper, selectors, Dispatchers.IO
        )

        // Starts the lookup. Its result is read through await, which idles the main looper until
        // the LiveData holds Success.
        viewModel.getSimilarItems(MILK, banner.bannerKey)

        // The milk itself and the organic milk, which is only delivered, are no pickup substitute.
        val similar = await { viewModel.recommendationsNetworkStateLiveData.value as? RecommendationsNetworkState.Success }
        assertEquals(listOf(REDUCED_FAT_MILK), similar.data.map { it.upc })
        // The single pickup line is edited in place and then handed to updateItem.
        val item = cartHelper.getCartItemList(ModalityType.PICKUP).single().apply {
            substitutionPolicy = SubstitutionPolicy.CUSTOMER_CHOICE
            substitutionItems = listOf(similar.data.single().upc)
        }
        viewModel.updateItem(item)

        // updateItem returns before the basket changes, so the basket's only line is polled until
        // it carries exactly one substitute.
        val line = await {
            backend.area(CommerceEndpoints::class.java).baskets.getValue("FULFILLABLE").lines.values.single()
                .takeIf { it.optJSONArray("substitutionItems")?.length() == 1 }
        }
        assertEquals(REDUCED_FAT_MILK, line.getJSONArray("substitutionItems").getString(0))
        assertEquals("CUSTOMER_CHOICE", line.getString("substitutionPolicy"))
    }

    @Test
    fun eachBasketTypeKeepsItsOwnLinesAndARefusedChangeLeavesTheCartAsItWas() = runBlocking {
        cartHelper.addOrUpdateProductToCart(product(EGGS).apply { setCartQuantity(2, ModalityType.PICKUP) }, ModalityType.PICKUP)
        // A second basket, of type MODIFIABLE, separate from the cart the eggs went into.
        val order = cartHelper.getCartBasket(BasketType.MODIFIABLE)
        val milk = CartItem(product(MILK), ModalityType.PICKUP.value, false).apply { cartQuantity = 1 }

        // Milk goes only into that basket, addressed by its id.
        cartHelper.addOrUpdateCartItemList(listOf(milk), order.id)

        // Looking up both UPCs in the modifiable basket finds only milk, and the plain cart list
        // still holds only eggs.
        assertEquals(listOf(MILK), cartHelper.getCartItemsByUpcWithoutDataSynchronous(listOf(MILK, EGGS), null, BasketType.MODIFIABLE).map { it.upc })
        assertEquals(listOf(EGGS), cartHelper.getCartItemList(null).map { it.upc })

        // A product that was never fetched, with a UPC the test expects the cart service to
        // refuse.
        val unknown = CartItem(EnrichedProduct().apply { upc = "0009999999999" }, ModalityType.PICKUP.value, false)
            .apply { cartQuantity = 1 }
        // assertThrows takes a plain lambda, so the suspending call runs inside its own
        // runBlocking.
        assertThrows(ApplicationException::class.java) {
            runBlocking { cartHelper.addOrUpdateCartItemList(listOf(unknown), null) }
        }
        // The refused add leaves the pickup count at the eggs' 2.
        assertEquals(2, cartHelper.getCartCount(ModalityType.PICKUP))
    }

    /** Waits for [read] to give a value, running what the main thread was handed meanwhile. */
    private fun <T : Any> await(read: () -> T?): T {
        // Up to 200 rounds with 25 ms sleeps, about five seconds of waiting. Each round first runs
        // the main looper's pending tasks so posted results can land, then returns the first
        // non-null read.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * UPCs shared by the tests and looked up in the backend's product data.
     */
    private companion object {
        const val MILK = "0001111041700"
        const val EGGS = "0001111060933"
        const val REDUCED_FAT_MILK = "0001111041600"
    }
}
