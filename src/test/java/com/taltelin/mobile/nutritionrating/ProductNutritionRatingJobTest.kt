/*
 * Wires a product details page by hand from concrete repositories, helpers and a signed-in
 * Retrofit client pointed at the backend from Backend.start(), then checks that the nutrition
 * component reports one product's rating. The shopping-list, cart and fetcher objects are built
 * first because ProductDetailsManager and its helpers take them as arguments. The main view model
 * is initialised with the product code and awaited until it leaves Loading. Only then is
 * OptUpComponent hosted, through a factory that hands it an OptUpViewModel built over the same
 * ProductDetailsDataManager as the page. Both waits go through awaitState because loading runs on
 * Dispatchers.IO, while Robolectric's main looper only advances when idled.
 */
package com.taltelin.mobile.nutritionrating

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.ComposeHost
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
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsMainViewModel
import com.taltelin.mobile.pdp.impl.ui.optup.OptUpComponent
import com.taltelin.mobile.pdp.impl.ui.optup.OptUpViewModel
import com.taltelin.mobile.pdp.impl.util.ProductCartAndShoppingListUtil
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import com.taltelin.mobile.pdp.impl.util.ProductDetailsManager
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
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A product's nutrition rating: the product page loads a rated product from the backend stand-in,
 * and its nutrition section shows the rating that the nutrition service gives it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductNutritionRatingJobTest {
    /**
     * JUnit creates a fresh test instance for each test method, so each test starts its own
     * backend and tearDown closes it.
     */
    private val backend = Backend.start()
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs after each test, including a failed one, so no backend outlives its test.
     */
    @After
    fun tearDown() = backend.close()

    /**
     * Polls up to 200 times, 25 ms apart, which gives roughly 5 s plus the work itself. It idles
     * the main looper before each read so that posted main-thread work has run. It returns the
     * first value that passes done; after the last try it returns one more read that may still
     * fail done, and the caller's assertion reports that.
     */
    private fun <T> awaitState(read: () -> T, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The non-local return leaves awaitState as soon as done holds, skipping the sleep.
            read().let { if (done(it)) return it }
            Thread.sleep(25)
        }
        return read()
    }

    @Test
    fun theProductPageShowsTheProductsNutritionRating() = runBlocking {
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        // The signed-in Retrofit is shared by the product adapter and the carts API below, so both
        // reach the same backend.
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val preferences = SharedPreferencesManager(context)
        // One parser feeds both LAFSelectors and its LAFCommons, so both read the same
        // preferences.
        val lafSelectors = ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }
        val toggles = Toggles(ConfigurationManager(emptySet(), context))
        // This executor is shared by the room-backed repo and by ShoppingListItemActionHelper
        // below.
        val executor = ShoppingListNetworkModule().provideExecutor()
        val repo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(context)), executor)
        val listDAO = ShoppingListDAO(context)
        // This SQL-DAO repository and the room-backed repo above are each passed to both the util
        // and its item action helper.
        val repository = ShoppingListRepositoryImpl(
            context, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(context), CouponActionExecutor(), preferences, toggles
        )
        val adapter = EnrichedProductWebServiceAdapter(retrofit, context)
        val build = ApplicationBuild(context, banner)
        val fetcher = EnrichedProductFetcher(adapter, context, com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate(), build)
        // CartHelper reuses the fetcher built over the same adapter the product manager uses.
        val cartHelper = CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO)
        val util = ProductCartAndShoppingListUtil(
            repository, repo, toggles, Dispatchers.IO, lafSelectors,
            ShoppingListItemActionHelper(lafSelectors, executor, repository, repo, toggles), cartHelper
        )
        // single() throws unless the identity area holds exactly one user; that user's id becomes
        // the active profile that the data manager is given.
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        val profiles = DefaultCustomerProfileRepository(preferences)
        profiles.setActiveProfile(ExpandedCustomerProfileEntity(CustomerProfileEntity(profileId = shopper.id)))
        val dataManager = ProductDetailsDataManager(lafSelectors, profiles)
        // Dispatchers.Unconfined starts the telemeter's coroutines on the calling thread, and the
        // empty sets give it nothing else to run with.
        val analytics = ProductDetailsAnalyticsManager(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined), lafSelectors, dataManager, cartHelper)
        // ProductDetailsManager loads on Dispatchers.IO, off the main thread, which is why the
        // next step waits rather than reading at once.
        val page = ProductDetailsMainViewModel(ProductDetailsManager(adapter, banner, Dispatchers.IO, util, fetcher, analytics), dataManager, analytics, build)
        page.init(ProductDetailsPageConfiguration.Generic(EGGS, null))
        // Any state other than Loading ends the wait, error included; a failed load then shows up
        // when the nutrition check below fails.
        awaitState({ page.viewState.value }) { it != ProductDetailsMainViewModel.ViewState.Loading }

        // Shares the dataManager the page was built with.
        val nutrition = OptUpViewModel(dataManager, banner, analytics)
        // Returns the one prepared instance whatever class is asked for; the unchecked cast would
        // fail where the component uses the result if it asked for anything other than
        // OptUpViewModel.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = nutrition as T
        }
        val host = ComposeHost { OptUpComponent(factory) }
        // Each poll idles the host and collects its texts again, stopping once "80" is among them.
        val texts = awaitState({ host.idle(); host.texts() }) { "80" in it }
        // The message is all collected texts, so a failure shows what the component rendered
        // instead.
        assertTrue(texts.toString(), "80" in texts)
        // The cast throws if the state is not Success, which fails the test without an assertion
        // message.
        assertEquals("80", (nutrition.viewState.value as OptUpViewModel.ViewState.Success).nutritionRating)
    }

    private companion object {
        /** Large Eggs, which the nutrition service rates 80. */
        const val EGGS = "0001111060933"
    }
}
