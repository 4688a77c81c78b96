/*
 * Exercises SearchClient directly against a Backend started afresh for each test, through the
 * Retrofit that signedInRetrofit builds for it. Each test calls the client's suspend methods
 * inside runBlocking and checks the parsed responses: result pages and sort order, suggestions,
 * the blank and misspelt cases, and the visual navigation filters. The last test puts
 * VisualNavFiltersFetcher over the same client and a VisualNavFiltersCacheManager backed by
 * SharedPreferencesManager, so the cached queries can be read straight from preferences. setUp has
 * to run before any call, because backend and client are lateinit.
 */
package com.taltelin.mobile.search

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.SearchEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.search.model.SortItem
import com.taltelin.mobile.search.repository.visualNavFilters.cache.VisualNavFiltersCacheManager
import com.taltelin.mobile.search.repository.visualNavFilters.service.VisualNavFiltersFetcher
import com.taltelin.mobile.search.repository.service.SearchClient
import com.taltelin.mobile.search.view.util.SearchValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Searching products against the backend stand-in: the results of a term page by page in each sort order, the
 * suggestions while typing, what an empty term and a term with no match give, and the visual
 * navigation filters of a search.
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    /**
     * Both are rebuilt in setUp, so each test gets its own backend and a client bound to it;
     * tearDown closes that backend.
     */
    private lateinit var backend: Backend
    private lateinit var client: SearchClient
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        client = SearchClient(
            signedInRetrofit(backend, context, null), TestTaltelinBannerFactory.createTestTaltelinBanner(), Dispatchers.IO
        )
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aTermFindsTheCatalogsMatchingProductsPageByPageAndIsSuggestedWhileTyping() = runBlocking {
        // The second and third arguments act as page index and page size here: pages 0 and 1, each
        // of size 1, together hold both matches, while resultsCount on the first page already
        // reports the total of 2.
        val first = client.searchProducts("whole mi", 0, 1)
        val second = client.searchProducts("whole mi", 1, 1)

        assertEquals(2, first.resultsCount)
        // By relevance the title that starts with the term comes first.
        assertEquals(listOf("Whole Milk", "Organic Whole Milk"), (first.cartProducts + second.cartProducts).map { it.title })
        assertEquals(
            listOf("Organic Whole Milk", "Whole Milk"),
            client.searchProducts("whole mi", 0, 10, SortItem.alphabetic).cartProducts.map { it.title }
        )
        // The validator accepts "mil" with 3 as its second argument, so the suggestion fetch below
        // asks for a term the validator allows.
        assertTrue(SearchValidator.isValidSearchTermForSuggestions("mil", 3))
        val suggestions = client.fetchSuggestions("mil")
        assertEquals(listOf("organic whole milk", "reduced fat 2% milk", "whole milk"), suggestions.suggestions.map { it.term })
        // itemPosition counts from 1, in the order the suggestions come back.
        assertEquals(listOf(1, 2, 3), suggestions.suggestions.map { it.itemPosition })
    }

    @Test
    fun anEmptyTermFindsNothingAndAMisspeltTermOffersTheSpellingThatFindsProducts() = runBlocking {
        // A term of spaces still gets a response, with zero results and no failure.
        val empty = client.searchProducts("  ", 0, 10)
        assertEquals(0, empty.resultsCount)
        assertFalse(SearchValidator.isValidSearchTermForSuggestions(" ", 1))

        val misspelt = client.searchProducts("bananaz", 0, 10)
        assertEquals(0, misspelt.resultsCount)
        // spellCheckQuery carries the corrected spelling, and the last assertion searches with it
        // to find the product.
        assertEquals("bananas", misspelt.spellCheckQuery)
        // The suggestion call for the same misspelt term is expected to report that it has no
        // result.
        assertTrue(client.fetchSuggestions("bananaz").noResultFromEmpathy())
        assertEquals(listOf("Bananas"), client.searchProducts(misspelt.spellCheckQuery!!, 0, 10).cartProducts.map { it.title })
    }

    @Test
    fun theSearchesWithVisualNavFiltersAreCachedAndASearchsFiltersAreFetched() = runBlocking {
        // Registering filters for "milk" on the backend's search area is what makes the stored
        // queries below read exactly "milk".
        backend.area(SearchEndpoints::class.java).visualNavFilters["milk"] =
            JSONObject("""{"amp":{"data":{"navItems":[{"subText":"Organic","url":"/search?query=organic%20milk"}]}}}""")
        val preferences = SharedPreferencesManager(context)
        val fetcher = VisualNavFiltersFetcher(client, VisualNavFiltersCacheManager(preferences))

        // Fetches the terms that have filters and caches them through the cache manager under the
        // preference key VisualNavQueries, which the next assertion reads directly.
        fetcher.fetchVisualNavQueries()

        assertEquals("milk", preferences.getString("VisualNavQueries"))
        // The nav items sit under data.amp.data, mirroring the JSON given to the backend; every
        // level is nullable, hence the chain of safe calls.
        val filters = fetcher.fetchVisualNavFilters("milk")?.data?.amp?.data?.navItems
        assertEquals(listOf("Organic" to "/search?query=organic%20milk"), filters?.map { it?.subText to it?.url })
        // A term with no filters registered gives null, not an empty list.
        assertNull(fetcher.fetchVisualNavFilters("eggs"))
    }
}
