/*
 * Builds a real draft order for one shipped coffee, then shows the legacy payment review fragment
 * over it and reads the summary rows it lists. The setup signs in and registers the coffee with a
 * SHIP price. It puts the coffee in the cart and fetches a ship quote. It selects that quote's
 * first option on a Checkout and creates the draft order through LegacyCreateOrderServiceManager.
 * Only after the draft order exists does it set the application's viewModel and show the screen.
 * The view model is built over the same Checkout and ClickListCheckout the draft order filled. The
 * list fills asynchronously, so the test idles the main looper until rows appear.
 */
package com.taltelin.mobile.checkout

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.interactors.LegacyCreateOrderServiceManager
import com.taltelin.mobile.checkout.impl.ui.createorder.analytics.CreateOrderAnalyticsManager
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.LegacyPaymentReviewFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.LegacyPaymentReviewViewModel
import com.taltelin.mobile.checkout.impl.utils.EBTUtil
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.model.LocaleWrapper
import com.taltelin.mobile.checkout.model.QuoteProductInCart
import com.taltelin.mobile.checkout.model.QuoteProductWrapper
import com.taltelin.mobile.checkout.model.QuoteRequest
import com.taltelin.mobile.checkout.model.QuoteRequestItem
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.provider.CheckoutService
import com.taltelin.mobile.checkout.provider.createorder.CheckoutContactInfo
import com.taltelin.mobile.checkout.service.QuotesAndPromisingApi
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The review step's payment summary (the legacy screen): the draft order's totals, as the backend
 * stand-in priced it, are listed line by line.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CheckoutScreensApplication::class)
class LegacyPaymentReviewScreenJobTest {
    /**
     * Each test instance starts its own backend, and tearDown closes it.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theReviewScreenListsTheDraftOrdersTotals() = runBlocking {
        // @Config makes Robolectric create CheckoutScreensApplication, so this cast holds; its
        // viewModel lambda is set further down.
        val context = RuntimeEnvironment.getApplication() as CheckoutScreensApplication
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)
        // Priced only for SHIP; the 8.99 becomes the subtotal listed by the screen.
        backend.area(CommerceEndpoints::class.java).products[COFFEE] =
            CommerceEndpoints.Product(COFFEE, "Ground Coffee", "12 oz", mapOf("SHIP" to 8.99))
        // Every API below is created from this one client, so all calls share the signed-in
        // session.
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val preferences = SharedPreferencesManager(context)
        // CartHelper gets the cart API and an enriched product fetcher over the same client; cart
        // work runs on Dispatchers.IO.
        val cartHelper = CartHelper(
            AtlasCartsApiModule().provideAtlasCartsApi(retrofit),
            EnrichedProductFetcher(EnrichedProductWebServiceAdapter(retrofit, context), context, CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner)),
            banner, preferences, Dispatchers.IO
        )
        val parser = ModalityPrefsParser(preferences)
        val checkout = Checkout(LAFSelectors(parser, LAFCommons(parser, preferences)), preferences)
        // The !! fails the test at once if the backend doesn't return the coffee; one unit is put
        // in the SHIP cart.
        cartHelper.addOrUpdateProductToCart(
            CartProduct(EnrichedProductWebServiceAdapter(retrofit, context).getEnrichedProduct(banner.bannerKey, COFFEE, emptyList())!!)
                .apply { setCartQuantity(1, ModalityType.SHIP) },
            ModalityType.SHIP
        )
        // execute() runs the call synchronously. single() requires the response to hold exactly
        // one quote.
        val quote = retrofit.create(QuotesAndPromisingApi::class.java).getQuotes(
            QuoteRequest(LocaleWrapper(address = null), listOf(QuoteRequestItem(COFFEE, null, QuoteProductWrapper(isAlcohol = false))), listOf(QuoteProductInCart(COFFEE, null, 1))),
            ModalityType.SHIP
        ).execute().body().data!!.quotes.quotes.single()
        checkout.checkoutType = CheckoutType.SHIP
        // Only the quote's first option is offered, marked selected, with the quote's vendor and
        // items copied onto it.
        checkout.setShippingOptions(listOf(ShipQuoteOptionWrapper(quote.options.first(), selected = true, vendorId = quote.vendor.id, vendorName = quote.vendor.name, items = quote.items)))
        // Set before createDraftOrder, which is handed this same checkout.
        checkout.contactInfo = CheckoutContactInfo("Sam", "Shopper", "5135550100")
        // Shared by the draft order manager and the view model at 345, so the screen reads what
        // the draft order stored.
        val clickListCheckout = ClickListCheckout()
        val checkoutService = retrofit.create(CheckoutService::class.java)
        // Must finish before the screen is shown: the totals the screen lists come from this draft
        // order.
        LegacyCreateOrderServiceManager(
            banner, checkoutService, cartHelper, clickListCheckout, CreateOrderAnalyticsManager(telemeter, checkout),
            QuoteItemHelper(cartHelper, telemeter), EBTUtil(ConfigurationManager(emptySet(), context), checkout), checkout
        ).createDraftOrder()
        // Called each time the factory creates a view model, building a new one over the shared
        // checkout objects.
        context.viewModel = { LegacyPaymentReviewViewModel(context, clickListCheckout, PlaceOrderObjectLiveData(), checkout) }

        // setup() runs the activity up to resumed, so onCreate has already given the root the
        // container id.
        val activity = Robolectric.buildActivity(CheckoutScreenHostActivity::class.java).setup().get()
        activity.show(LegacyPaymentReviewFragment(), LegacyPaymentReviewFragment.TAG)
        // requireView is safe here because show() commits the fragment synchronously.
        val screen = activity.supportFragmentManager.findFragmentByTag(LegacyPaymentReviewFragment.TAG)!!.requireView()
        val rows = screen.findViewById<RecyclerView>(R.id.payment_review_line_items_list)
        // Keeps rows that have a description view with non-empty text, as (description, price)
        // pairs in list order.
        fun shown() = (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.promo_item_desc) != null }
            .map { it.findViewById<TextView>(R.id.promo_item_desc).text.toString() to it.findViewById<TextView>(R.id.promo_item_price).text.toString() }
            .filter { it.first.isNotEmpty() }
        // Polls up to 200 times with 25 ms pauses. If no row ever shows, the loop just ends and
        // the assertion below reports the empty list.
        for (wait in 1..200) {
            // Runs the main looper's pending tasks, where the list's updates are posted.
            shadowOf(Looper.getMainLooper()).idle()
            if (shown().isNotEmpty()) break
            Thread.sleep(25)
        }
        // The total adds up as 8.99 + 0.54 + 5.99 = 15.52. The tax is 6% of 8.99 (0.5394), rounded
        // to 0.54.
        assertEquals(
            listOf("Subtotal" to "$8.99", "Sales tax" to "$0.54", "Shipping by Taltelin" to "$5.99", "Estimated total" to "$15.52"),
            shown()
        )
    }

    private companion object {
        /**
         * The UPC under which the coffee is registered, quoted and put in the cart.
         */
        const val COFFEE = "0001111090000"
    }
}
