/*
 * Tests the product page's list and cart helper against a backend started for each test, with a
 * shopper signed in. setUp builds one shared set of objects. A signed-in Retrofit feeds the list
 * web service, the product fetcher and the carts API. The two list repositories, the list
 * executor, the toggles and the modality selectors are shared by the helper and its list action
 * helper. List tests write through the helper, then wait on that executor before reading back. The
 * cart test writes through the same CartHelper that the helper reads from.
 */
package com.taltelin.mobile.pdp

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.pdp.impl.util.ProductCartAndShoppingListUtil
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.shoppinglist.impl.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemActionHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAOHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ListWebServiceAdapter
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The product details page's list and cart steppers (heading to the store, in-store details and
 * the carousels) against the backend stand-in: the list quantity of the product on show, set from
 * the page, and its cart quantity in each modality.
 */
@RunWith(RobolectricTestRunner::class)
class PdpListAndCartJobTest {
    /**
     * Started in setUp and closed in tearDown, so each test has its own backend.
     */
    private lateinit var backend: Backend
    private lateinit var util: ProductCartAndShoppingListUtil
    private lateinit var cartHelper: CartHelper
    private lateinit var fetcher: EnrichedProductFetcher
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    private lateinit var executor: Executor
    /**
     * Built once per test instance with Toggle.ProductRoomMigration passed to the configuration
     * (ProductDetailsJobTest passes an empty set). The same toggles go to the SQL repository, the
     * list interactor, the helper and the action helper.
     */
    private val toggles = Toggles(ConfigurationManager(setOf(Toggle.ProductRoomMigration), context))

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        // The token from signIn goes into this Retrofit; the list, product and cart services below
        // all share it.
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val preferences = SharedPreferencesManager(context)
        val lafSelectors = ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }
        // The one executor given to the Room repository and to the list action helper; listWritten
        // queues an empty block on it to wait for their writes.
        executor = ShoppingListNetworkModule().provideExecutor()
        // Room-backed list repository; it is passed to the helper and to the action helper
        // alongside the SQL-backed repository below.
        val repo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), executor)
        val listDAO = ShoppingListDAO(context)
        val repository = ShoppingListRepositoryImpl(
            context, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(context), CouponActionExecutor(),
            preferences, toggles
        )
        val adapter = ListWebServiceAdapter(context, ShoppingListNetworkModule().provideShoppingListApi(retrofit))
        // Creates a list named Weekly before each test, through both repositories and the list web
        // service, before any stepper write.
        ShoppingListInteractor(repository, ShoppingListWebServiceInteractor(adapter), repo, toggles)
            .createShoppingList("Weekly")
        fetcher = EnrichedProductFetcher(
            EnrichedProductWebServiceAdapter(retrofit, context), context, com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate(),
            ApplicationBuild(context, banner)
        )
        // The helper below holds this same CartHelper, so a product put in the cart here is what
        // its cart quantity reads.
        cartHelper = CartHelper(
            AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO
        )
        util = ProductCartAndShoppingListUtil(
            repository, repo, toggles, Dispatchers.IO, lafSelectors,
            ShoppingListItemActionHelper(lafSelectors, executor, repository, repo, toggles), cartHelper
        )
    }

    @After
    fun tearDown() = backend.close()

    /** Waits for the list writes that the list repository hands to its executor. */
    private suspend fun listWritten() = withContext(executor.asCoroutineDispatcher()) {}

    /**
     * Fetches with a Retrofit that has no token; the !! fails the test at once if the backend
     * returns no product for the UPC.
     */
    private fun product(upc: String) = EnrichedProductWebServiceAdapter(signedInRetrofit(backend, context, null), context)
        .getEnrichedProduct(banner.bannerKey, upc, emptyList())!!

    @Test
    fun theListStepperAddsThenChangesThenRemovesTheProduct() = runBlocking {
        val milk = product(MILK)

        // Only the first add of a product returns true; the change to 3 and the removal at 0 below
        // both return false.
        assertTrue(util.addOrUpdateShoppingListItem(milk, 1))
        listWritten()
        assertFalse(util.addOrUpdateShoppingListItem(milk, 3))
        listWritten()
        // first() takes the flow's current value, read after the write has been waited for.
        assertEquals(3, util.getListQuantityForItem(MILK).first())
        // A product never put on the list, such as eggs, reads 0 in the map rather than being left
        // out.
        assertEquals(mapOf(MILK to 3, EGGS to 0), util.getListQuantityForItemsSync(listOf(MILK, EGGS)))

        // A quantity of 0 removes the product, after which its list quantity reads 0.
        assertFalse(util.addOrUpdateShoppingListItem(milk, 0))
        listWritten()
        assertEquals(0, util.getListQuantityForItem(MILK).first())
    }

    @Test
    fun theCartQuantityIsThatOfTheModalityShown() = runBlocking {
        // Sets 2 for pickup only, so the other modality has nothing in the cart.
        cartHelper.addOrUpdateProductToCart(CartProduct(product(EGGS)).apply { setCartQuantity(2, ModalityType.PICKUP) }, ModalityType.PICKUP)

        assertEquals(2, util.getCartItemQuantity(EGGS, ModalityType.PICKUP, false))
        // The same product reads 0 in delivery, since its quantity is kept per modality.
        assertEquals(0, util.getCartItemQuantity(EGGS, ModalityType.DELIVERY, false))
        // With the last argument true, even the pickup quantity reads 0.
        assertEquals(0, util.getCartItemQuantity(EGGS, ModalityType.PICKUP, true))
    }

    private companion object {
        const val MILK = "0001111041700"
        const val EGGS = "0001111060933"
    }
}
