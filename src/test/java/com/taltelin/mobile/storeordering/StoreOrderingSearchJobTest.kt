/*
 * Tests order-ahead menu search on a StoreOrderingSearchViewModel built over a fixed four-item
 * menu and a product manager that looks up each item's product on a local backend. A search runs
 * asynchronously and publishes Loading, then a final state, on a StateFlow. searchFor drives the
 * main looper until that state settles. The last test hosts the search fragment in a plain
 * activity whose ViewModelStore already holds this view model. It then checks the screen's empty
 * prompt and the navigation destination sent when a department is opened.
 */
package com.taltelin.mobile.storeordering

import android.content.Context
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.storeordering.model.Item
import com.taltelin.mobile.storeordering.model.ItemCategory
import com.taltelin.mobile.storeordering.model.ItemSubCategory
import com.taltelin.mobile.storeordering.model.Menu
import com.taltelin.mobile.storeordering.model.StoreOrderCheckout
import com.taltelin.mobile.storeordering.network.domain.fresh.StoreResponse
import com.taltelin.mobile.storeordering.view.common.StoreOrderingProductManager
import com.taltelin.mobile.storeordering.view.fragments.StoreOrderingSearchFragment
import com.taltelin.mobile.storeordering.view.viewmodels.OrderAheadSearchResults
import com.taltelin.mobile.storeordering.view.viewmodels.StoreOrderingNavigationViewModel
import com.taltelin.mobile.storeordering.view.viewmodels.StoreOrderingSearchViewModel
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.design.ComposeHost
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Order-ahead (deli) search: the store's menu items that match the terms, shown with the backend
 * stand-in's catalog products of their UPCs; a short term and a term that matches nothing.
 */
@RunWith(RobolectricTestRunner::class)
class StoreOrderingSearchJobTest {
    private lateinit var backend: Backend
    private lateinit var viewModel: StoreOrderingSearchViewModel
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    /**
     * One category with two sub-categories. Every menu item points to one of them by id, and
     * NoResults returns this category.
     */
    private val dairy = ItemCategory("Dairy", listOf(ItemSubCategory("sub-milk", "Milk", ""), ItemSubCategory("sub-eggs", "Eggs", "")))

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val fetcher = EnrichedProductFetcher(
            EnrichedProductWebServiceAdapter(retrofit, context), context, CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner)
        )
        // The menu and the store details live on the checkout, which is where the view model reads
        // them.
        val checkout = StoreOrderCheckout().apply {
            currentMenu = Menu(
                listOf(dairy),
                listOf(
                    Item("1", "Milk, Whole", "0001111041700", "sub-milk"),
                    Item("2", "Milk, Organic Whole", "0001111041800", "sub-milk"),
                    Item("3", "Eggs, Large", "0001111060933", "sub-eggs"),
                    Item("4", "Milk, Goat", "0009999999999", "sub-milk"),
                )
            )
            // Supplies the location name that results report.
            legacyFreshStoreDetails = StoreResponse(vanityName = "Main Street Deli")
        }
        viewModel = StoreOrderingSearchViewModel(checkout, StoreOrderingProductManager(Dispatchers.IO, fetcher, banner))
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Gives the search up to 500 rounds of 10 ms, about 5 seconds. It returns the first state
     * other than Loading, or Loading itself if time runs out, which then fails the caller's cast
     * or comparison.
     */
    private fun searchFor(query: String): OrderAheadSearchResults {
        viewModel.search(query)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.searchResultsStateFlow.value != OrderAheadSearchResults.Loading) {
                return viewModel.searchResultsStateFlow.value
            }
            Thread.sleep(10)
        }
        return viewModel.searchResultsStateFlow.value
    }

    @Test
    fun aTermListsTheMatchingMenuItemsWithTheirCatalogProducts() {
        val results = searchFor("whole milk") as OrderAheadSearchResults.Results

        // Every term must match; the menu item whose UPC the catalog lacks is left out.
        assertEquals(listOf("1" to "Whole Milk", "2" to "Organic Whole Milk"), results.items.map { it.id to it.title }.sortedBy { it.first })
        assertEquals("Main Street Deli", results.location)
        // A sub-category's name matches all of its items.
        assertEquals(setOf("1", "2"), (searchFor(" milk ") as OrderAheadSearchResults.Results).items.map { it.id }.toSet())
        // An item that matches only some of the terms is not listed.
        assertTrue(searchFor("whole eggs") is OrderAheadSearchResults.NoResults)
    }

    @Test
    fun aShortTermShowsNothingAndATermWithNoMatchOffersTheDepartments() {
        // A two-letter term gives the empty state, not a search.
        assertEquals(OrderAheadSearchResults.EmptyState, searchFor("mi"))
        // NoResults carries the query and the menu's categories, which are offered as departments.
        assertEquals(OrderAheadSearchResults.NoResults("caviar", listOf(dairy)), searchFor("caviar"))
        // Eight one-letter terms are refused as too long.
        assertEquals(OrderAheadSearchResults.QueryToLong, searchFor("a b c d e f g h"))
    }

    @Test
    fun theSearchScreenShowsItsStateAndOpensADepartmentsItems() {
        // The screen's activity holds the search view model that its search bar drives; the app
        // component injects the fragment and gives it the navigation view model.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Putting the test's view model in the activity's store first means the fragment receives
        // this same instance when it asks the activity for it.
        ViewModelProvider(host, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
        })[StoreOrderingSearchViewModel::class.java]
        val fragment = StoreOrderingSearchFragment.newInstance()
        // commitNow attaches the fragment right away, so its screen can be read on the next line.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, StoreOrderingSearchFragment.FRAGMENT_TAG).commitNow()
        val screen = ComposeHost {}
        // Before any search, the screen shows its prompt.
        assertTrue(screen.texts().contains("Search the menu for an item."))

        // What a suggested department's card calls; tapped again after coming back, it opens again.
        fragment.onCategorySeeAllClicked("Dairy", dairy.itemCategoryIds, 0)
        // The second call checks that a department opened once can be opened again.
        fragment.onCategorySeeAllClicked("Dairy", dairy.itemCategoryIds, 0)
        val dairyItems = StoreOrderingNavigationViewModel.Destination.CategoryItems(listOf("sub-milk", "sub-eggs"))
        // take(2) stops after two destinations. withTimeout fails the test if fewer than two
        // arrive within 5 seconds.
        assertEquals(listOf(dairyItems, dairyItems), runBlocking {
            withTimeout(5_000) { ViewModelProvider(host)[StoreOrderingNavigationViewModel::class.java].destination.take(2).toList() }
        })
    }
}
