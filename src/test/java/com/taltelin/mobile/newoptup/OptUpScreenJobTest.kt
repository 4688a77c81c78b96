/*
 * Builds OptUpViewModel by hand, with OptUpManager, a signed-in user manager, the survey helper
 * and the analytics. They share one backend token, one preferences instance and one banner.
 * awaitUntil polls the view model until a condition holds. The tests cover three cases: init()
 * leading to a Success month that a rating filter narrows, OptUpMainScreen rendered through
 * ComposeHost with this same view model, and a shopper without orders being sent an error dialog
 * that closes the screen.
 */
package com.taltelin.mobile.newoptup

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.newoptup.impl.R
import com.taltelin.mobile.newoptup.impl.analytics.OptUpAnalyticsManager
import com.taltelin.mobile.newoptup.impl.database.OptUpDatabaseManager
import com.taltelin.mobile.newoptup.impl.model.RatingFilters
import com.taltelin.mobile.newoptup.impl.navigation.OptUpNavigationHelper
import com.taltelin.mobile.newoptup.impl.service.OptUpServiceManager
import com.taltelin.mobile.newoptup.impl.ui.OptUpViewModel
import com.taltelin.mobile.newoptup.impl.ui.OptUpViewModel.Navigation
import com.taltelin.mobile.newoptup.impl.ui.OptUpViewModel.ViewState
import com.taltelin.mobile.newoptup.impl.ui.compose.OptUpMainScreen
import com.taltelin.mobile.newoptup.impl.util.OptUpManager
import com.taltelin.mobile.newoptup.impl.util.OptUpSurveyHelper
import com.taltelin.mobile.newoptup.wiring.OptUpApiModule
import com.taltelin.mobile.newoptup.wiring.OptUpDBModule
import com.taltelin.mobile.preferences.EncryptedPreferencesManager
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.stringresult.Resource
import com.taltelin.telemetry.Telemeter
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The nutrition insights screen's state: the shopper's month with its products, filtered by rating. */
@RunWith(RobolectricTestRunner::class)
class OptUpScreenJobTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * One preferences instance and one banner are shared by every collaborator viewModel() builds.
     */
    private val preferences = SharedPreferencesManager(context)
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    private fun viewModel(): OptUpViewModel {
        // Signs in on each call. The same token goes into both the Retrofit and the user manager
        // below.
        val token = signIn(backend)
        // This one Retrofit serves both the OptUp API and the enriched-product adapter used by
        // analytics.
        val retrofit = signedInRetrofit(backend, context, token)
        val database = OptUpDBModule().run {
            val db = provideOptUpDb(context)
            OptUpDatabaseManager(provideOptUpMonthlyScoreDao(db), provideOptUpOrderDetailsDao(db),
                provideOrdersWithProductsDao(db), provideOptUpProductsDao(db))
        }
        val service = OptUpServiceManager(OptUpApiModule().provideOptUpApi(
            NetworkModule().provideMoshiRetrofit(retrofit, NetworkModule().provideMoshi())))
        val parser = ModalityPrefsParser(preferences)
        val analytics = OptUpAnalyticsManager(
            Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined),
            EnrichedProductFetcher(EnrichedProductWebServiceAdapter(retrofit, context), context,
                CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner)),
            banner, LAFSelectors(parser, LAFCommons(parser, preferences)), Dispatchers.IO
        )
        val surveyHelper = OptUpSurveyHelper(ConfigurationManager(emptySet(), context),
            DefaultCustomerProfileRepository(preferences), EncryptedPreferencesManager(context, banner), Dispatchers.IO, analytics)
        // Stores the token as the user's credentials, so the view model sees a signed-in shopper.
        val users = DefaultUserManagerComponent(preferences).apply { user.putCredentials(OAuthCredentials(token)) }
        return OptUpViewModel(OptUpManager(database, service, Dispatchers.IO), users, surveyHelper, banner, analytics)
    }

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 20 ms each round. The final
     * assertion fails the test on timeout.
     */
    private fun OptUpViewModel.awaitUntil(done: OptUpViewModel.() -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun theMonthShowsItsProductsAndARatingFilterKeepsThoseInItsBand() {
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Pickup", "01400943", "Main St", listOf(
            PurchasesEndpoints.Item("0001111041700", "Whole Milk", 1, 3.99),
            PurchasesEndpoints.Item("0000000004011", "Bananas", 1, 0.59),
            PurchasesEndpoints.Item("0001111085210", "Red Wine", 1, 11.99),
        ), ZonedDateTime.parse("2026-11-20T10:00:00Z"))
        val viewModel = viewModel()

        viewModel.init()
        viewModel.awaitUntil { viewState.value is ViewState.Success }
        val month = (viewModel.viewState.value as ViewState.Success).month
        assertEquals("November 2026", month.monthlyDisplayText)
        // Compared as a set, so the order in which products are listed does not matter.
        assertEquals(setOf("Whole Milk", "Bananas", "Red Wine"), month.orders.single().products.map { it.description }.toSet())

        // Minimize keeps only the wine. The cast on the next line fails if the state leaves
        // Success.
        viewModel.setFilterRange(RatingFilters.Minimize)
        viewModel.awaitUntil { (viewState.value as ViewState.Success).selectedFilter == RatingFilters.Minimize }
        val filtered = (viewModel.viewState.value as ViewState.Success).month
        // The filtered month still holds its single order, now with one product.
        assertEquals(listOf("Red Wine"), filtered.orders.single().products.map { it.description })
    }

    @Test
    fun theScreenShowsTheMonthAndItsScore() {
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Pickup", "01400943", "Main St",
            listOf(PurchasesEndpoints.Item("0001111041700", "Whole Milk", 2, 3.99)), ZonedDateTime.parse("2026-11-20T10:00:00Z"))
        val viewModel = viewModel()
        // Returns the prebuilt view model for any requested class. This lets the screen use the
        // instance the test polls.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
        }
        // Both navigation calls return empty intents. Nothing here checks where they lead.
        val navigation = object : OptUpNavigationHelper {
            override fun navigateToPdp(context: Context, upc: String) = Intent()
            override fun navigateToUnauthorizedScreen(context: Context) = Intent()
        }

        val host = ComposeHost { OptUpMainScreen(factory, navigation) {} }
        // host.idle() inside the condition lets the composition catch up before its texts are
        // read. init() is not called in this test.
        viewModel.awaitUntil { host.idle(); "November 2026" in host.texts() }
        // Milk is rated 62, so the score is not one of its band shares (0 and 100).
        assertTrue(host.texts().containsAll(listOf("1 order", "62")))
    }

    @Test
    fun aShopperWithoutOrdersIsToldSoAndTheScreenCloses() {
        // No order is placed, so the shopper has no months.
        val viewModel = viewModel()

        viewModel.init()
        viewModel.awaitUntil { navigation.value is Navigation.ShowErrorDialog }
        val error = viewModel.navigation.value as Navigation.ShowErrorDialog
        // The message is the empty-cache string resource. finishActivity asks for the screen to
        // close.
        assertEquals(Resource(R.string.opt_up_empty_cache), error.errorMessage)
        assertTrue(error.finishActivity)
    }
}
