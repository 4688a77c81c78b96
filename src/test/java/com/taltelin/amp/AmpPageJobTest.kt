/*
 * Renders AMP pages under Robolectric against a Backend that is started before each test and
 * closed after it, then reads back the texts on screen. show builds the page directly: an asset
 * provider over a signed-in Retrofit client, a registry with four view builders, and AmpAssetView
 * inside a ComposeHost. Other tests reach the app's own full-screen page instead, through
 * useBackend, a banner deep link and the activity Robolectric recorded as started. Documents must
 * be published before rendering or dispatching, because the page fetches its slug as it composes;
 * waitFor then pumps the main looper until the expected text shows.
 */
package com.taltelin.amp

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.taltelin.amp.assets.text.TextViewBuilder
import com.taltelin.amp.embedcontainor.EmbedContainerViewBuilder
import com.taltelin.amp.hero.HeroViewBuilder
import com.taltelin.amp.image.imageset.Image
import com.taltelin.amp.image.imageset.ImageSetViewBuilder
import com.taltelin.amp.image.imageset.Target
import com.taltelin.amp.image.imageset.getOptimizedResolutionImageCardStyle
import com.taltelin.amp.providers.AssetParameters
import com.taltelin.amp.registry.AmpConfigurationImplTest
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.EmptyRegistrar
import com.taltelin.amp.registry.common.AmpAssetView
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.amp.registry.error.ErrorStrategy
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.AmpContentEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.amp.AssetALayerProvider
import com.taltelin.mobile.amp.service.AmpServiceManager
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.ui.AmpFullScreenActivity
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * An AMP page: the registry's asset types render the document the content service publishes for a slug,
 * fetched through the app's asset provider; a slug with no document shows the error view. An AMP link
 * opens the full-screen page, where the app's registry (its component) shows a product list asset.
 */
@RunWith(RobolectricTestRunner::class)
class AmpPageJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Started in setUp rather than at construction, so every test publishes into its own backend;
     * tearDown closes it.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Only the embed container, hero, image set and text builders are registered, so a page shown
     * this way can use just those asset types; product lists are rendered through the full-screen
     * activity instead.
     */
    private fun show(slug: String, data: AmpData): ComposeHost {
        // Fetching runs on Dispatchers.IO, so the document arrives on a real background thread,
        // not on the looper's clock.
        val provider = AssetALayerProvider(AmpServiceManager(signedInRetrofit(backend, context, null)), Dispatchers.IO)
        val registry = AssetRegistry(
            EmptyRegistrar { register(EmbedContainerViewBuilder(), HeroViewBuilder(), ImageSetViewBuilder(), TextViewBuilder()) },
            AmpConfigurationImplTest(), ViewBuildingContextFake()
        )
        // AmpData carries the page's error handling; the error-view test passes
        // ErrorStrategy.ErrorView here.
        return ComposeHost { KdsTheme { AmpAssetView(AssetParameters(slug), provider, registry, data) } }
    }

    /**
     * Gives up after 20 seconds of real time and returns whatever texts are showing either way, so
     * callers must assert; each caller passes texts.toString() as the message, which shows what
     * did render.
     */
    private fun ComposeHost.waitFor(text: String): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Frames are posted ahead on the main looper's clock: let it run on, as the device's would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            idle()
            // Matches on substring: any text that contains the wanted string ends the wait, even
            // if that text is longer.
            if (texts().any { text in it }) break
            // The real sleep gives the IO thread time to deliver the fetch, which advancing the
            // looper's clock can't hurry.
            Thread.sleep(10)
        }
        return texts()
    }

    @Test
    fun thePublishedHeroSliderRendersItsHeroAndText() {
        // Nothing is published first, so the document for this slug must already be on the backend
        // when it starts.
        val texts = show(AmpContentEndpoints.HOME_HERO_SLUG, AmpData()).waitFor("Fresh Picks for Spring")
        assertTrue(texts.toString(), texts.contains("Fresh Picks for Spring"))
        assertTrue(texts.toString(), texts.contains("Strawberries and asparagus, picked this week"))
        // The subtext is checked as a substring, while the other two are checked as whole texts.
        assertTrue(texts.toString(), texts.any { "Prices valid through Sunday." in it })
    }

    @Test
    fun aHeroWhoseLinkIsNullStillRenders() {
        // cta is an explicit JSON null, not a missing key; the slug is built as
        // name/version/native/id to match the schema.
        backend.area(AmpContentEndpoints::class.java).publish("nativehero/1.0.0/native/no-link", JSONObject()
            .put("schema", JSONObject().put("name", "nativehero").put("version", "1.0.0"))
            .put("data", JSONObject().put("header", JSONObject().put("headerText", "Weekly Picks"))
                .put("altText", "Weekly picks").put("cta", JSONObject.NULL).put("analyticsTitle", "weekly picks")
                .put("fullWidthHeader", true).put("fullWidthSubtext", true)))
        val texts = show("nativehero/1.0.0/native/no-link", AmpData()).waitFor("Weekly Picks")
        assertTrue(texts.toString(), texts.contains("Weekly Picks"))
    }

    @Test
    fun anAmpLinkOpensTheFullScreenPageWhereTheAppsRegistryShowsAProductList() {
        // Points the app's own HTTP clients at this backend, since the full-screen activity builds
        // its own clients rather than using show's.
        useBackend(context, backend)
        // The query is a prefix, whole mi, which the catalog answers with whole milk products;
        // nativeproductlist isn't among show's four builders.
        backend.area(AmpContentEndpoints::class.java).publish("dairy-deals", JSONObject()
            .put("schema", JSONObject().put("name", "nativeproductlist").put("version", "1.0.0"))
            .put("data", JSONObject().put("q", "whole mi").put("count", 10).put("title", "Dairy deals")
                .put("fulfillmentMethods", "PICKUP").put("modalityType", "NONE")))

        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(context, Uri.parse("banner://amp/dairy-deals"), maintainBackStack = false)
        // Robolectric records the intent instead of starting the activity, so the test takes it
        // here and launches the activity by hand.
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The deep link must resolve to the full-screen activity, or the test stops here.
        assertEquals(AmpFullScreenActivity::class.java.name, link.component?.className)
        // setup drives the activity through create, start and resume, which starts the page's
        // fetch.
        Robolectric.buildActivity(AmpFullScreenActivity::class.java, link).setup()
        // The host's own content is empty, so the text waited for can only come from the activity
        // launched above.
        val texts = ComposeHost {}.waitFor("Whole Milk")
        assertTrue(texts.toString(), texts.any { "Whole Milk" in it })
    }

    @Test
    fun twoProductListsOfOneQueryOnAPageEachShowTheirOwnCount() {
        useBackend(context, backend)
        fun milk(count: Int) = JSONObject().put("schema", JSONObject().put("name", "nativeproductlist").put("version", "1.0.0"))
            .put("data", JSONObject().put("q", "milk").put("count", count).put("title", "Milk")
                .put("fulfillmentMethods", "PICKUP").put("modalityType", "NONE"))
        // Both children of the embed container use the same query, milk, and differ only in count
        // (1 and 2), so each list must keep its own count even though the two searches are the
        // same.
        backend.area(AmpContentEndpoints::class.java).publish("milk-lists", JSONObject()
            .put("schema", JSONObject().put("name", "nativeembedcontainer").put("version", "1.0.0"))
            .put("data", JSONObject().put("content", JSONArray().put(milk(1)).put(milk(2)))))

        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(context, Uri.parse("banner://amp/milk-lists"), maintainBackStack = false)
        // Same route as the previous test, with the recorded intent passed straight to the
        // builder.
        Robolectric.buildActivity(AmpFullScreenActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val texts = ComposeHost {}.waitFor("Reduced Fat 2% Milk")
        // The catalog's milks by title: the first list shows one, the second two.
        assertEquals(texts.toString(), 1, texts.count { "Reduced Fat 2% Milk" in it })
    }

    @Test
    fun aCardImageSetBetween480And640DpiTakesItsXxxhdpiCard() {
        val images = listOf(Target.CARD_MOBILE, Target.CARD_XXXHDPI).map { Image(1, 1, it.name, it, "png", "https://images.example/${it.name}.png") }
        // Only the mobile and xxxhdpi cards are offered; 560 falls between 480 and 640, so the
        // xxxhdpi card is chosen.
        assertEquals(Target.CARD_XXXHDPI, getOptimizedResolutionImageCardStyle(images, 560)?.target)
    }

    @Test
    fun aSlugWithNoDocumentShowsTheErrorViewWithItsRetry() {
        // No document is published for this slug, so ErrorView shows its retry text instead of a
        // page.
        val texts = show("nativeembedcontainer/1.0.0/native/weekend-deals", AmpData(ErrorStrategy.ErrorView)).waitFor("Try Again")
        assertTrue(texts.toString(), texts.contains("Try Again"))
    }
}
