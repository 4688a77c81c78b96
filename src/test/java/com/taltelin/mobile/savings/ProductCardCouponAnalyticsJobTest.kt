/*
 * Checks the analytics that a coupon load on a start-my-cart product card produces. A Telemeter
 * whose only relay collects events into a list receives one LOAD call from
 * ProductCouponAnalyticActionManager. The test then finds the one scenario facet among all the
 * recorded events and checks its coupon id, page and product UPC.
 */
package com.taltelin.mobile.savings

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.ViewCouponProduct
import com.taltelin.analytics.scenarios.LoadCoupon
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.CouponDetails
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.productmanager.analytics.ProductAnalytic
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Relay
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A start my cart card's coupon load, as FavoritesViewModel hands it to the coupon analytics: the
 * load-coupon record names the card's coupon, the start my cart page and the card's product.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCardCouponAnalyticsJobTest {

    @Test
    fun loadingAStartMyCartCardsCouponRecordsItsLoadEvent() {
        val events = mutableListOf<Event>()
        // The relay appends every event it is given, and the test reads the list right after the
        // call. This relies on the Unconfined dispatcher having already run the relay by the time
        // the call returns.
        val telemeter = Telemeter(setOf(object : Relay {
            override suspend fun process(event: Event) {
                events += event
            }
        }), emptySet(), Dispatchers.Unconfined)
        val preferences = SharedPreferencesManager(RuntimeEnvironment.getApplication())
        // One parser is shared by both selector objects, and both read from the same preferences.
        val selectors = ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }
        // The product's most relevant coupon is the coupon the load record must name.
        val milk = CartProduct(EnrichedProduct().apply {
            upc = "0001111041700"
            title = "Whole Milk"
            couponDetails = CouponDetails().apply { mostRelevantCoupon = MostRelevantCoupon("0002", "Save 50¢ on milk") }
        })

        // This is a LOAD action on the start-my-cart card page for the product at position 0.
        ProductCouponAnalyticActionManager(telemeter, selectors).sendAnalyticEvent(
            CouponPage.StartMyCartProductCardPage, ProductCouponAnalyticAction.LOAD, milk, ProductAnalytic(itemPosition = 0),
            CouponAnalytics(), 0
        )

        // `single()` checks that exactly one scenario facet was recorded across all events, and
        // the cast checks that it is a load-coupon scenario.
        val load = events.flatMap { it.facets }.filterIsInstance<BehavioralAnalyticsFacet.ScenarioData>().single().value as LoadCoupon
        assertEquals("0002", load.coupons?.single()?.couponID)
        assertEquals(AppPageName.ProductsStartMyCart, load.page)
        // The product list must hold exactly one entry, carrying the milk's UPC.
        assertEquals("0001111041700", (load.product?.single() as ViewCouponProduct).upc)
    }
}
