package com.taltelin.mobile.tiprate

import android.app.Application
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.backend.endpoints.TipRateEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.tiprate.network.TipRateApi
import com.taltelin.mobile.tiprate.view.TipRateActivity
import com.taltelin.mobile.ui.BaseActivity_MembersInjector
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Injects the tip and rate screen as the app component would, for a signed-in shopper. */
class TipRateTestApp : Application(), HasAndroidInjector {
    lateinit var viewModel: () -> ViewModel

    override fun androidInjector() = AndroidInjector<Any> { target ->
        BaseActivity_MembersInjector.injectAndroidInjector(target as TipRateActivity,
            DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap()))
        target.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel() as T
        }
    }
}

/** Tipping and rating a delivered order on its screens: the stand-in adds the tip to the order and keeps the finished survey. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TipRateTestApp::class)
class TipRateScreenJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication() as TipRateTestApp

    @After
    fun tearDown() = backend.close()

    private fun idleUntil(screen: ComposeHost, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Lets the clock run, so that the frames that lay out each new screen come.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            screen.idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out: ${screen.texts()}")
    }

    @Test
    fun aTipAndRatingAreSentWhenTheSurveyIsFinished() {
        val token = signIn(backend)
        val shopperId = backend.area(IdentityEndpoints::class.java).users.values.single().id
        val network = NetworkModule()
        val api = network.provideMoshiRetrofit(signedInRetrofit(backend, app, token), network.provideMoshi()).create(TipRateApi::class.java)
        app.viewModel = { TipRateViewModel(api, TestTaltelinBannerFactory.createTestTaltelinBanner()) }
        val order = backend.area(PurchasesEndpoints::class.java)
            .placeOrder(shopperId, "Delivery", "01400943", "Main Street", listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 2, 5.00)))
            .also { it.status = PurchasesEndpoints.COMPLETED }

        Robolectric.buildActivity(TipRateActivity::class.java, TipRateActivity.buildIntent(app, order.orderNo, null)).setup()
        val screen = ComposeHost {}
        idleUntil(screen) { "Confirm your tip" in screen.texts() }

        screen.click("Modify Tip")
        idleUntil(screen) { "20%" in screen.texts() }
        screen.click("20%")
        idleUntil(screen) { order.tip == 2.0 }
        assertEquals(12.0, order.total, 0.001)
        screen.click("Save Tip")
        idleUntil(screen) { "How was your order?" in screen.texts() }

        screen.nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Star") }[4]
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil(screen) { "Fantastic!" in screen.texts() }
        screen.click("Next")
        idleUntil(screen) { "Finish Survey" in screen.texts() }
        screen.click("Rate 9")
        // The footer takes the score once it has drawn it: its button is then enabled.
        idleUntil(screen) {
            screen.nodes().any { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Disabled) == null &&
                    (node.children + node).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Finish Survey" } }
            }
        }
        screen.click("Finish Survey")

        val feedback = backend.area(TipRateEndpoints::class.java).feedback
        idleUntil(screen) { order.orderNo in feedback }
        assertEquals(5, feedback.getValue(order.orderNo).rating)
        assertEquals(9, feedback.getValue(order.orderNo).netPromoterScore)
        assertTrue(screen.texts().containsAll(listOf("Your tip: \$2.00", "You rated your order 5 stars.")))
    }
}
