/*
 * Drives the product details page end to end under Robolectric against a backend started per test.
 * The test wires the page's object graph by hand: a signed-in Retrofit, preferences, shopping-list
 * repositories, a cart helper, and the data and analytics managers. It registers a map of
 * view-model constructors as the application's factory, then launches ProductDetailsActivity from
 * the entry point's intent. ProductDetailsPageApplication passes that factory, a navigation helper
 * that throws, and a fragment injector to the activity and its two fragments. app.viewModelFactory
 * must therefore be set before the activity is built. The test polls the window texts until the
 * name and button show, taps the button, then polls the backend's pickup cart until the product's
 * quantity is 1.
 */
package com.taltelin.mobile.pdp

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.design.ComposeHost
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager
import com.taltelin.mobile.pdp.impl.navigation.PdpNavigationHelper
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsFragment
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsMainViewModel
import com.taltelin.mobile.pdp.impl.ui.modalityselector.ProductModalitySelectorFragment
import com.taltelin.mobile.pdp.impl.ui.modalityselector.ProductModalitySelectorViewModel
import com.taltelin.mobile.pdp.impl.ui.modalityselector.ProductModalitySheetViewModel
import com.taltelin.mobile.pdp.impl.ui.topsection.ProductTopSectionViewModel
import com.taltelin.mobile.pdp.impl.util.ProductCartAndShoppingListUtil
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import com.taltelin.mobile.pdp.impl.util.ProductDetailsManager
import com.taltelin.mobile.pdp.wiring.ProductDetailsEntryPointImpl
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.shoppinglist.impl.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemActionHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAOHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.telemetry.Telemeter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The product details page, opened with the entry point's intent for a stand-in product: the
 * activity hosts the page's fragment, which shows the product's name and price, and the fulfillment
 * sheet's button puts the product in the cart on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProductDetailsPageApplication::class)
class ProductDetailsPageJobTest {
    private val app = RuntimeEnvironment.getApplication() as ProductDetailsPageApplication
    /**
     * Each test instance starts its own backend, and tearDown closes it, so carts and users never
     * carry over between tests.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun thePageShowsTheProductsNameAndPriceAndAddsItToTheCart() {
        val context: Context = app
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        // The Retrofit is signed in against the same backend whose cart the loop at the end reads
        // back.
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val preferences = SharedPreferencesManager(context)
        // One ModalityPrefsParser is shared by LAFSelectors and LAFCommons, and both read the same
        // preferences.
        val lafSelectors = ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }
        val configurationManager = ConfigurationManager(emptySet(), context)
        val toggles = Toggles(configurationManager)
        // The same executor backs the Room repository and the item action helper.
        val executor = ShoppingListNetworkModule().provideExecutor()
        val repo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), executor)
        val listDAO = ShoppingListDAO(context)
        val repository = ShoppingListRepositoryImpl(
            context, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(context), CouponActionExecutor(),
            preferences, toggles
        )
        val adapter = EnrichedProductWebServiceAdapter(retrofit, context)
        val build = ApplicationBuild(context, banner)
        val fetcher = EnrichedProductFetcher(adapter, context, com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate(), build)
        // This one cartHelper goes to util, analytics and the final polling loop, so the check
        // reads the cart through the same API the page writes with.
        val cartHelper = CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO)
        val util = ProductCartAndShoppingListUtil(
            repository, repo, toggles, Dispatchers.IO, lafSelectors,
            ShoppingListItemActionHelper(lafSelectors, executor, repository, repo, toggles), cartHelper
        )
        // single() throws unless the identity area holds exactly one user; that user's id becomes
        // the active profile's id.
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        val profiles = DefaultCustomerProfileRepository(preferences)
        // The active profile is set before ProductDetailsDataManager is built on these profiles.
        profiles.setActiveProfile(ExpandedCustomerProfileEntity(CustomerProfileEntity(profileId = shopper.id)))
        val dataManager = ProductDetailsDataManager(lafSelectors, profiles)
        val analytics = ProductDetailsAnalyticsManager(
            Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined), lafSelectors, dataManager, cartHelper
        )
        val manager = ProductDetailsManager(adapter, banner, Dispatchers.IO, util, fetcher, analytics)
        // Each lambda builds a new view model when the factory asks for it. All of them share
        // manager, dataManager and analytics, so a choice such as the selected modality is seen by
        // every view model.
        val viewModels = mapOf<Class<*>, () -> ViewModel>(
            ProductDetailsMainViewModel::class.java to { ProductDetailsMainViewModel(manager, dataManager, analytics, build) },
            ProductModalitySelectorViewModel::class.java to {
                ProductModalitySelectorViewModel(dataManager, analytics, configurationManager)
            },
            ProductModalitySheetViewModel::class.java to { ProductModalitySheetViewModel(dataManager, util, analytics) },
            ProductTopSectionViewModel::class.java to { ProductTopSectionViewModel(dataManager) },
        )
        // This must run before the activity is built: the fragment injectors copy viewModelFactory
        // into each fragment, and an unset lateinit throws UninitializedPropertyAccessException.
        app.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModels.getValue(modelClass)() as T
        }
        // Pickup is chosen before launch because the price checks expect the pickup price and the
        // loop reads the PICKUP cart.
        dataManager.setSelectedModality(ModalityType.PICKUP)

        // MILK is the product to open; the espot is hidden and the top section, which shows the
        // name and price, is shown.
        val configuration = ProductDetailsPageConfiguration.Custom(
            MILK, null, showEspotToa = false, showProductTopSection = true
        )
        val intent: Intent = ProductDetailsEntryPointImpl().getPdpIntent(context, configuration)
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // are attached before the texts are read.
        Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup().get()

        // ComposeHost reads the semantics of every window, the page's compose views included.
        val windows = ComposeHost {}
        // This waits up to 10 s for both strings, then returns whatever texts exist; the asserts
        // below report a timeout.
        val texts = awaitTexts(windows) { "Whole Milk" in it && "Add to Cart" in it }
        // texts.toString() is the failure message, so a failed run prints every text found on
        // screen.
        assertTrue(texts.toString(), "Whole Milk" in texts)
        // The pickup price in dollars and cents, then the regular price.
        assertTrue(texts.toString(), texts.containsAll(listOf("3", "49")) && texts.any { it.endsWith("\$3.99") })

        windows.click("Add to Cart")
        // The 10 s limit is measured in real time, separate from the looper's virtual clock.
        val deadline = System.currentTimeMillis() + 10_000
        var quantity: Int? = null
        // Each pass advances the main looper by 100 ms of virtual time. The sheet's 350 ms wait
        // therefore needs at least four passes (4 × 100 = 400 ≥ 350) before the cart can change.
        // The 20 ms sleep gives the IO-dispatched write real time to reach the backend.
        while (quantity != 1 && System.currentTimeMillis() < deadline) {
            // The sheet waits 350 ms for more taps before it writes the cart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // singleOrNull yields null while the product is absent or listed more than once, and a
            // null quantity keeps the loop going.
            quantity = runBlocking { cartHelper.getCartItemList(ModalityType.PICKUP) }.singleOrNull { it.upc == MILK }?.cartQuantity
            Thread.sleep(20)
        }
        assertEquals(1, quantity)
    }

    /** Idles the main looper until [done] holds for the texts of every window (the page's included). */
    private fun awaitTexts(windows: ComposeHost, done: (List<String>) -> Boolean): List<String> {
        // The condition is checked before idling, so matching texts return at once; after the 10 s
        // limit, the texts are returned as they are.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(windows.texts()) && System.currentTimeMillis() < deadline) {
            windows.idle()
            Thread.sleep(20)
        }
        return windows.texts()
    }

    private companion object {
        /**
         * The same value is the product given to the page's configuration and the upc matched in
         * the cart items.
         */
        const val MILK = "0001111041700"
    }
}

/**
 * The app's Application role for the page test: injects the page's activity and fragments as the
 * product details module does, with [viewModelFactory]. The navigation helper is not used by the
 * page's name, price and cart.
 */
class ProductDetailsPageApplication : Application(), HasAndroidInjector {
    /**
     * Set by the test before the activity is built; the injectors read it only at the moment a
     * fragment is injected.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Every method calls error, so any navigation the page attempts fails the test with an
     * IllegalStateException.
     */
    private val navigation = object : PdpNavigationHelper {
        override fun navigateToShoppingList(context: Context) = error("not in this test")
        override fun navigateToSignIn(context: Context) = error("not in this test")
        override fun deepLinkLauncher(context: Context, url: String) = error("not in this test")
        override fun navigateToCouponDetails(context: Context, coupon: com.taltelin.mobile.digitalcoupons.domain.Coupon) =
            error("not in this test")
        override fun navigateToCouponList(context: Context, couponIds: List<String>) = error("not in this test")
    }

    /**
     * lazy lets the injector lambdas refer to fragments itself. The lambdas run only when a
     * fragment is injected, and by then the injector has been built.
     */
    private val fragments: DispatchingAndroidInjector<Any> by lazy {
        // The map sends each fragment class to a factory whose injector sets three fields: the
        // nested injector, the navigation helper and the view-model factory. A fragment class not
        // in the map cannot be injected.
        val injectors = mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
            ProductDetailsFragment::class.java to Provider { AndroidInjector.Factory<ProductDetailsFragment> {
                AndroidInjector<ProductDetailsFragment> {
                    it.androidInjector = fragments
                    it.pdpNavigationHelper = navigation
                    it.viewModelFactory = viewModelFactory
                }
            } },
            ProductModalitySelectorFragment::class.java to Provider { AndroidInjector.Factory<ProductModalitySelectorFragment> {
                AndroidInjector<ProductModalitySelectorFragment> {
                    it.androidInjector = fragments
                    it.pdpNavigationHelper = navigation
                    it.viewModelFactory = viewModelFactory
                }
            } },
        )
        // The second argument, an empty map, gives no injectors keyed by class name.
        DispatchingAndroidInjector_Factory.newInstance(injectors, emptyMap())
    }

    /**
     * Every injected object is cast to BaseActivity, and anything else throws ClassCastException.
     * Only the activity's injector is set here, and its fragments are then injected through
     * fragments.
     */
    override fun androidInjector() = AndroidInjector<Any> { (it as BaseActivity).androidInjector = fragments }
}
