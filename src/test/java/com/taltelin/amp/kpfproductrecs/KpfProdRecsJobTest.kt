/*
 * Publishes a kpfprodrecs page of four financial products, opens it full screen through a banner
 * deep link, and checks which products the page shows and in what order. product builds each
 * child, and the test waits in its own loop until any product name appears, then reads the texts
 * once.
 */
package com.taltelin.amp.kpfproductrecs

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.AmpContentEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.ui.AmpFullScreenActivity
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The financial-services recommendations on an AMP page: the page's products are shown in the
 * order the recommendations service ranks them (the stand-in puts gift cards first), not the
 * order the page lists them.
 */
@RunWith(RobolectricTestRunner::class)
class KpfProdRecsJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Started at construction; JUnit builds a new instance for each test, so each test still gets
     * its own backend.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    /**
     * Each child nests its fields under data; the benefit text is built from the name, and the web
     * link ends in the product code.
     */
    private fun product(code: String, name: String) = JSONObject().put("data", JSONObject()
        .put("productCode", code).put("productName", name).put("benefitOne", "$name benefit")
        .put("ctaText", "Learn more").put("ctaUrls", JSONObject().put("web", "https://example.test/$code")))

    @Test
    fun thePageShowsItsFinancialProductsInTheOrderTheBackendRecommends() {
        // Needed before the deep link, because the full-screen activity makes its own requests.
        useBackend(context, backend)
        backend.area(AmpContentEndpoints::class.java).publish("payments-and-services", JSONObject()
            .put("schema", JSONObject().put("name", "kpfprodrecs").put("version", "1.0.0"))
            .put("data", JSONObject().put("productRecTitle", "Recommended for you")
                .put("children", JSONArray()
                    .put(product("MONEY_SERVICES", "Money Services"))
                    .put(product("PREPAID_CARDS", "Prepaid Cards"))
                    .put(product("FUEL_REWARDS", "Fuel Rewards"))
                    .put(product("GIFT_CARDS", "Gift Cards")))))

        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(context, Uri.parse("banner://amp/payments-and-services"), maintainBackStack = false)
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        Robolectric.buildActivity(AmpFullScreenActivity::class.java, link).setup()
        val host = ComposeHost {}
        val names = setOf("Money Services", "Prepaid Cards", "Fuel Rewards", "Gift Cards")
        // Pumps the looper the same way as elsewhere, but stops at the first text that exactly
        // equals a product name (not a substring), or after 20 seconds.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && host.texts().none { it in names }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            host.idle()
            Thread.sleep(10)
        }

        // Read once after the wait; the checks below compare whole texts.
        val texts = host.texts()
        // The page lists money services first; the recommendations service ranks gift cards first.
        assertEquals(texts.toString(), "Gift Cards", texts.first { it in names })
        // The title is checked as a whole text.
        assertTrue(texts.toString(), "Recommended for you" in texts)
        // A product the service doesn't recommend is left out.
        assertFalse(texts.toString(), "Prepaid Cards" in texts)
    }
}
