package com.taltelin.mobile.yellowtag

import com.taltelin.backend.Backend
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.yellowtag.di.YellowTagModule
import com.taltelin.mobile.yellowtag.service.YellowTagItemsWebServiceAdapter
import com.taltelin.mobile.yellowtag.service.YellowTagProductsException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My sale items: the shopper's sale products, as full catalog products; a signed-out shopper has none. */
@RunWith(RobolectricTestRunner::class)
class YellowTagJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()

    private fun saleItems(backend: Backend, signedIn: Boolean): YellowTagItemsWebServiceAdapter {
        val retrofit = signedInRetrofit(backend, context, if (signedIn) signIn(backend) else null)
        val fetcher = EnrichedProductFetcher(EnrichedProductWebServiceAdapter(retrofit, context), context,
            CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner))
        return YellowTagItemsWebServiceAdapter(YellowTagModule().providesALayerYellowTagApi(retrofit), banner, context, fetcher)
    }

    @Test
    fun mySaleItemsAreTheCatalogsProductsOnSale() = Backend.start().use { backend ->
        val products = saleItems(backend, signedIn = true).getProducts(banner.bannerKey, emptyList(), null, false, null)
        assertEquals(listOf("Whole Milk" to "sale"), products.map { it.title to it.pznTag })

        val refused = assertThrows(YellowTagProductsException::class.java) {
            saleItems(backend, signedIn = false).getProducts(banner.bannerKey, emptyList(), null, false, null)
        }
        assertEquals(401, refused.code)
    }
}
