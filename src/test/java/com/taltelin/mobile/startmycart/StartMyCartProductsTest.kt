/*
 * Checks the products the favorites cache is filled from. The backend's usual products are set to
 * three UPCs, one of which the catalog lacks. The fetcher built through the item cache module is
 * then asked for them. That fetcher wraps the recommended items adapter, which reads the start my
 * cart API and the catalog fetcher, both over a signed-in client. Only the two products the
 * catalog has come back, in the order the usual products gave them.
 */
package com.taltelin.mobile.startmycart

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.startmycart.wiring.ItemCacheModule
import com.taltelin.mobile.startmycart.wiring.StartMyCartApiModule
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The products that the favorites cache is filled with: the shopper's usual products, as the catalog has them. */
@RunWith(RobolectricTestRunner::class)
class StartMyCartProductsTest {
    private val backend = Backend.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theUsualProductsComeInTheServicesOrderWithoutThoseTheCatalogLacks() {
        backend.area(CommerceEndpoints::class.java).usualProducts.apply {
            clear()
            // The middle UPC is the one expected to drop out; the other two keep their relative
            // order.
            addAll(listOf("0001111060933", "0009999999999", "0001111041700"))
        }
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val build = ApplicationBuild(context, banner)
        val catalog = EnrichedProductFetcher(EnrichedProductWebServiceAdapter(retrofit, context), context, CrashlyticsLoggerDelegate(), build)
        val startMyCart = ItemCacheModule.providerEnrichedProductFetcher(
            ItemCacheModule.providesRecommendedItemsWebServiceAdapter(
                banner, StartMyCartApiModule().provideALayerStartMyCartApi(retrofit), catalog, context
            ),
            context, CrashlyticsLoggerDelegate(), build
        )

        val products = startMyCart.getProducts(banner.bannerKey, listOf("mostRelevantCoupon", "variantGroups"))

        // Products come back in the order of the usual products, not sorted by title or UPC.
        assertEquals(listOf("0001111060933", "0001111041700"), products.map { it.upc })
        assertEquals(listOf("Large Eggs", "Whole Milk"), products.map { it.title })
        // Products taken from the usual list carry the pznTag "usual"; only the first one is
        // checked.
        assertEquals("usual", products.first().pznTag)
    }
}
