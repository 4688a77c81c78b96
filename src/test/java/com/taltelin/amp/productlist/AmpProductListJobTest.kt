/*
 * Tests the product list view model on its own, without rendering. A backend search client feeds
 * it through DeepSearchHelper, and stateAfter polls its state flow after each update. Each call
 * hands the view model a ProductList that differs only in its query.
 */
package com.taltelin.amp.productlist

import android.content.Context
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.productcarousel.navigation.ProductCarouselNavigationHelperImp
import com.taltelin.mobile.search.repository.category.service.DeepSearchHelper
import com.taltelin.mobile.search.repository.service.SearchClient
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An AMP product list asset: its query is searched on the backend stand-in and the list shows the
 * products found; a query that finds nothing shows the empty state.
 */
@RunWith(RobolectricTestRunner::class)
class AmpProductListJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    /**
     * Rebuilt in setUp around the fresh backend, so state never carries over between tests.
     */
    private lateinit var viewModel: ProductListAssetViewModel

    @Before
    fun setUp() {
        backend = Backend.start()
        val preferences = SharedPreferencesManager(context)
        // Search goes over the signed-in Retrofit client to this backend, on Dispatchers.IO.
        val client = SearchClient(signedInRetrofit(backend, context, null), TestTaltelinBannerFactory.createTestTaltelinBanner(), Dispatchers.IO)
        // The navigation helper reads from a configuration manager built over an empty set.
        viewModel = ProductListAssetViewModel(
            ProductCarouselNavigationHelperImp(DefaultConfigurationComponent(ConfigurationManager(emptySet(), context))),
            DeepSearchHelper(client),
            ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }
        )
    }

    @After
    fun tearDown() = backend.close()

    /**
     * All positional values are fixed except the query: PICKUP, NONE, count 10 and the title.
     */
    private fun list(query: String) =
        ProductList("PICKUP", "NONE", "", "", "", 10, "", "Dairy deals", query, "", "", emptyList())

    /**
     * Returns the first state that differs from the one seen before the update. It polls at most
     * 100 times, each with 100 ms of looper time and 30 ms of real sleep; if nothing changes, it
     * returns the unchanged state after about 3 seconds of sleep.
     */
    private fun stateAfter(list: ProductList): ProductState {
        val before = viewModel.productStateFlow.value
        viewModel.updateProducts(list)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (viewModel.productStateFlow.value != before) return viewModel.productStateFlow.value
            Thread.sleep(30)
        }
        return viewModel.productStateFlow.value
    }

    @Test
    fun theListShowsTheProductsItsQueryFindsAndEmptyWhenItFindsNone() {
        // The search returns two codes in this order, and the list must match them in sequence.
        assertEquals(ProductState.Results(listOf("0001111041700", "0001111041800")), stateAfter(list("whole mi")))
        // Runs after the first call, so the state before is Results and the change to Empty ends
        // the wait.
        assertEquals(ProductState.Empty, stateAfter(list("zzzz")))
    }
}
