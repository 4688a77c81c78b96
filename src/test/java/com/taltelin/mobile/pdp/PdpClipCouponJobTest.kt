package com.taltelin.mobile.pdp

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.SavingsEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity
import com.taltelin.mobile.pdp.wiring.ProductDetailsEntryPointImpl
import com.taltelin.oktaauth.signInTheApp
import com.taltelin.mobile.http.useBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Clipping a coupon on the product details page in the running app (its own component, the shopper
 * signed in on the app's sign-in page): the page opened for milk shows the milk coupon with its
 * "Clip" button, whose tap loads the coupon to the shopper's card on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PdpClipCouponJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theProductsCouponClipsToTheShoppersCard() {
        val app = RuntimeEnvironment.getApplication()
        // The page offers "Clip" to a shopper with a profile: the sign-in page loads it.
        signInTheApp(app, backend)

        val intent = ProductDetailsEntryPointImpl().getPdpIntent(app, ProductDetailsPageConfiguration.Generic(MILK, null))
        Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup().get()
        // ComposeHost reads the semantics of every window, the page's compose views included.
        val windows = ComposeHost {}
        val texts = awaitTexts(windows) { "Save 50¢ on milk" in it && "Clip" in it }
        assertTrue(texts.toString(), "Save 50¢ on milk" in texts && "Clip" in texts)

        // The button itself, not the card around it (the card's tap opens the coupon's details).
        windows.nodes().last {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.children.any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Clip" } } ||
                it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Clip" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        val clipped = backend.area(SavingsEndpoints::class.java).clipped
        awaitTexts(windows) { "Unclip" in it }
        assertEquals(setOf(MILK_COUPON), clipped.values.single())
        assertTrue(windows.texts().toString(), "Unclip" in windows.texts())
    }

    @Test
    fun aSignedOutShoppersProductPageHidesTheCouponTheServiceRefuses() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app, backend)
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }

        val intent = ProductDetailsEntryPointImpl().getPdpIntent(app, ProductDetailsPageConfiguration.Generic(MILK, null))
        Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup().get()
        val texts = awaitTexts(ComposeHost {}) { false }
        Thread.currentThread().uncaughtExceptionHandler = null

        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(texts.toString(), "Save 50¢ on milk" !in texts)
    }

    /** Idles the main looper until [done] holds for the texts of every window (the page's included). */
    private fun awaitTexts(windows: ComposeHost, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done(windows.texts()) && System.currentTimeMillis() < deadline) {
            windows.idle()
            // Compose draws a changed state on the next frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return windows.texts()
    }

    private companion object {
        const val MILK = "0001111041700"
        const val MILK_COUPON = "0002"
    }
}
