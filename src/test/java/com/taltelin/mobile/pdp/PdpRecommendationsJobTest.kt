/*
 * Checks the page's recommendation calls against a backend started for each test. The similar,
 * complementary and better-for-you lists for milk come back in a fixed order. A closed backend
 * turns a call into a failure that names its endpoint. Calls go through ProductDetailsServices
 * over a carousel service on a Retrofit with no token, and results are compared by their gtin13
 * values.
 */
package com.taltelin.mobile.pdp

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.pdp.impl.util.ProductDetailsServices
import com.taltelin.mobile.pdp.impl.util.ProductDetailsServices.RecommendationsALayerServiceResult
import com.taltelin.mobile.pdp.wiring.ProductDetailsApiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The product details page's carousels against the backend stand-in: the products like a product,
 * the products that go with it and its better-for-you products, as the page's recommendations
 * service reads them.
 */
@RunWith(RobolectricTestRunner::class)
class PdpRecommendationsJobTest {
    private lateinit var backend: Backend
    private lateinit var services: ProductDetailsServices
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        // A null token: these calls need no signed-in shopper.
        val retrofit = signedInRetrofit(backend, context, null)
        services = ProductDetailsServices(ProductDetailsApiModule().provideProductDetailsCarouselService(retrofit))
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Casts to Success, so a Failure result fails the test with a ClassCastException instead of a
     * list mismatch.
     */
    private fun RecommendationsALayerServiceResult.upcs() =
        (this as RecommendationsALayerServiceResult.Success).response.data.products.map { it.gtin13 }

    @Test
    fun theCarouselsOfAProductHoldItsSimilarComplementaryAndHealthierProducts() {
        // The order is checked as well as the members, since assertEquals compares the lists.
        assertEquals(listOf(REDUCED_FAT_MILK, ORGANIC_MILK, MILK), services.getSimilarItemALayer(MILK).upcs())
        assertEquals(listOf(EGGS, BANANAS), services.getComplementsALayer(MILK).upcs())
        // Better first, by the nutrition ratings that the products' pages show (74 and 66 over milk's 62).
        assertEquals(listOf(REDUCED_FAT_MILK, ORGANIC_MILK), services.getBetterForYou(MILK).upcs())
    }

    @Test
    fun anUnreachableServiceIsAFailureOfItsEndpoint() {
        // Closed before the call, so the request gets no HTTP response at all.
        backend.close()

        val result = services.getComplementsALayer(MILK) as RecommendationsALayerServiceResult.Failure

        // With no HTTP status to report, the failure carries -1, along with the path of the
        // endpoint it tried.
        assertEquals(-1, result.responseCode)
        assertEquals("/mobileatlas/v1/recommendations/v1/complementary-products", result.endPoint)
    }

    private companion object {
        const val MILK = "0001111041700"
        const val REDUCED_FAT_MILK = "0001111041600"
        const val ORGANIC_MILK = "0001111041800"
        const val EGGS = "0001111060933"
        const val BANANAS = "0000000004011"
    }
}
