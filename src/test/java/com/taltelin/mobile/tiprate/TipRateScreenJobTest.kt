package com.taltelin.mobile.tiprate

import android.content.Intent
import android.os.Looper
import java.time.Duration
import java.time.LocalDate
import java.util.Locale
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.backend.endpoints.TipRateEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.ComposeHost
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.purchasehistory.R
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsAdapterItem
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsViewModel
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.survey.SurveyType
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryEntryPointImpl
import com.taltelin.mobile.purchasehistory.view.mypurchases.adapter.MyPurchasesAdapter
import com.taltelin.mobile.purchasehistory.view.mypurchases.model.MyPurchasesAdapterItem
import com.taltelin.mobile.shoppinglist.awaitMain
import com.taltelin.mobile.tiprate.network.TipRateApi
import com.taltelin.mobile.tiprate.pub.EnableTipRate
import com.taltelin.mobile.tiprate.view.TipRateActivity
import com.taltelin.mobile.tiprate.view.TipRateRoot
import com.taltelin.oktaauth.signInTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Tipping and rating a delivered order in the running app (the shopper signed in on the app's own page): purchase
 * history lists the order's receipt, its details' rating row opens tip and rate while its toggle is on (the rating
 * web page while it is off), and the stand-in adds the tip to the order and keeps the finished survey.
 */
@RunWith(RobolectricTestRunner::class)
// The whole flow draws many new screens, which Compose draws reliably only for the first test of a JVM: it runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TipRateScreenJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication()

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
        signInTheApp(app, backend)
        val shopperId = backend.area(IdentityEndpoints::class.java).users.values.single().id
        val purchases = backend.area(PurchasesEndpoints::class.java)
        val milk = listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 2, 5.00))
        val order = purchases.placeOrder(shopperId, "Delivery", "01400943", "Main Street", milk)
            .also { it.status = PurchasesEndpoints.COMPLETED }
        purchases.addReceipt(PurchasesEndpoints.Receipt(shopperId, "014", "00943", "12", "4711", LocalDate.now().toString(),
            "Delivery", "Main Street", milk, order.orderNo))

        // Purchase history, as the app's link opens it; the order's receipt opened on its details.
        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry()).dispatchFrom(app, "banner://mypurchases", maintainBackStack = false)
        val history = Robolectric.buildActivity(PurchaseHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val list = history.get().findViewById<RecyclerView>(R.id.my_purchases_recycler_view)
        val receipt = awaitMain {
            (list.adapter as MyPurchasesAdapter).items.filterIsInstance<MyPurchasesAdapterItem.PastOrderItem>()
                .map { it.order.orderSummary }.filterIsInstance<OrderSummary.Receipt>().singleOrNull()
        }
        val detailsScreen = Robolectric.buildActivity(PurchaseHistoryActivity::class.java,
            PurchaseHistoryEntryPointImpl().intentForPurchaseDetails(app, receipt, null)).setup()
        val details = detailsScreen.get()
        val viewModel = ViewModelProvider(details)[PurchaseDetailsViewModel::class.java]
        val loaded = awaitMain { viewModel.state.value as? PurchaseDetailsState.Success }
        assertTrue(PurchaseDetailsAdapterItem.SurveyLink(SurveyType.Instacart) in loaded.adapterItems)
        while (shadowOf(details).nextStartedActivity != null) Unit

        // The rating row's fifth star: with tip and rate off, the rating web page.
        viewModel.onDeliveryRatingClicked(5)
        val page = awaitMain { shadowOf(details).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW to "https://www.taltelin.com/mypurchases/rate/${order.orderNo}?stars=5", page.action to page.dataString)
        // With it on, the order's tip and rate screen.
        ConfigurationManager(emptySet(), app).setOverride(EnableTipRate, true, null)
        viewModel.onDeliveryRatingClicked(5)
        val tipRate = awaitMain { shadowOf(details).nextStartedActivity }
        assertEquals(TipRateActivity::class.java.name, tipRate.component?.className)

        // Only the tip and rate screen stays on screen: the texts read below are its own.
        listOf(history, detailsScreen).forEach { it.pause().stop().destroy() }
        Robolectric.buildActivity(TipRateActivity::class.java, tipRate).setup()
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

    /** Tip and rate shown, then the shopper's completed [purchaseType] order loaded into it, as a slow network gives it. */
    private fun tipRateOf(purchaseType: String): Pair<PurchasesEndpoints.Order, ComposeHost> {
        val token = signIn(backend)
        val shopperId = backend.area(IdentityEndpoints::class.java).users.values.single().id
        val order = backend.area(PurchasesEndpoints::class.java).placeOrder(shopperId, purchaseType, "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 2, 5.00))).also { it.status = PurchasesEndpoints.COMPLETED }
        val network = NetworkModule()
        val api = network.provideMoshiRetrofit(signedInRetrofit(backend, app, token), network.provideMoshi()).create(TipRateApi::class.java)
        val viewModel = TipRateViewModel(api, TestTaltelinBannerFactory.createTestTaltelinBanner())
        val screen = ComposeHost { KdsTheme { TipRateRoot(viewModel, {}, rememberNavController()) {} } }
        viewModel.loadOrder(order.orderNo)
        return order to screen
    }

    @Test
    fun theTitleIsThePickupsWhenAPickupLoadsAfterTheScreenIsShown() {
        val (_, screen) = tipRateOf("Pickup")
        idleUntil(screen) { "How was your order?" in screen.texts() }

        assertTrue("Rate Your Pickup" in screen.texts())
    }

    @Test
    fun tippingAnOtherAmountWorksWithAEuroLocale() {
        Locale.setDefault(Locale.GERMANY)
        val (order, screen) = tipRateOf("Delivery")
        idleUntil(screen) { "Confirm your tip" in screen.texts() }

        screen.click("Modify Tip")
        screen.click("Other")
        // The field shows "0,00 €"; the shopper types a 5 at its end.
        val field = screen.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(field.config[SemanticsProperties.EditableText].text + "5"))
        idleUntil(screen) { order.tip == 0.05 }
    }
}
