package com.taltelin.mobile.checkout

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CheckoutOrderEndpoints
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.R
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.ui.CartActivity
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.checkout.impl.R as CheckoutR
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.modality.service.ModalityApi
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Checking out a ship-to-home cart in the running app (its own component, pointed at the backend
 * stand-in): the ship step lists the vendor's quote with its ship methods and, on asking, the
 * quote's items; a price that went up before the order is made is shown on its own step; the
 * review step lists the chosen ship method. A product no longer sold falls out of the order, listed.
 */
@RunWith(RobolectricTestRunner::class)
class ShipCheckoutJobTest {
    private val backend = Backend.start()
    private val journey = CheckoutJourney(backend)

    @After
    fun tearDown() = backend.close()

    /** The shown texts of each row of [list]. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { journey.texts(list.getChildAt(it)) }

    private val catalog = backend.area(CommerceEndpoints::class.java).products

    /** Puts two bags of coffee in the shopper's ship-to-home cart and checks the cart out. */
    private fun checkOutAShipCart(): CheckoutActivity {
        val app = journey.returningShopper(signedIn = true)
        catalog[COFFEE] = CommerceEndpoints.Product(COFFEE, "Ground Coffee", "12 oz", mapOf("SHIP" to 8.99))
        // The shopper's wallet holds a card.
        journey.walletCard("card-1", "VISA", "Visa", "1111", default = true)
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val retrofit = signedInRetrofit(backend, app, signIn(backend))
        val preferences = SharedPreferencesManager(app)
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        runBlocking {
            // The shopper ships to home: two bags of coffee are in the ship cart.
            LAFServiceManager(retrofit.create(ModalityApi::class.java), LAFSetter(parser, commons, LAFSelectors(parser, commons), emptySet()), Dispatchers.IO)
                .setActiveModality(Destination(address = HOME, location = Location(39.12, -84.49)), ModalityType.SHIP)
            val adapter = EnrichedProductWebServiceAdapter(retrofit, app)
            CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit),
                EnrichedProductFetcher(adapter, app, CrashlyticsLoggerDelegate(), ApplicationBuild(app, banner)), banner, preferences, Dispatchers.IO)
                .addOrUpdateProductToCart(
                    CartProduct(adapter.getEnrichedProduct(banner.bannerKey, COFFEE, emptyList())!!).apply { setCartQuantity(2, ModalityType.SHIP) },
                    ModalityType.SHIP
                )
        }
        val cart = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        cart.findViewById<View>(R.id.cart_checkout).performClick()
        return Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
    }

    @Test
    fun theShipStepsQuoteAndItemsThePriceChangeAndTheChosenMethodAreListed() {
        val checkout = checkOutAShipCart()

        // The ship step: the vendor's quote, with its two ship methods.
        val methods = { checkout.findViewById<RecyclerView>(CheckoutR.id.shipping_quote_options_recycler_view) }
        journey.waitUntil({ journey.texts(checkout.window.decorView) }) { methods()?.childCount == 2 }
        // Each method's name as the app words it (the stand-in's name, "Standard", and " shipping").
        assertEquals(listOf(listOf("Standard shipping"), listOf("Express shipping")), rows(methods()).map { row -> row.filter { it.endsWith("shipping") } })
        assertEquals("Shipping options", checkout.findViewById<TextView>(CheckoutR.id.shipping_quote_shipping_options_header).text.toString())
        // Its items, on asking: the coffee.
        checkout.findViewById<View>(CheckoutR.id.shipping_quote_view_items_button).performClick()
        val sheet = { checkout.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.dialog?.findViewById<RecyclerView>(CheckoutR.id.shipping_quote_item_recycler_view) } }
        journey.waitUntil { sheet()?.adapter?.itemCount == 2 }
        // The sheet's window may not have been laid out yet (its slide in): lay the list out as the next frame would.
        sheet()!!.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            layout(0, 0, measuredWidth, measuredHeight)
        }
        assertTrue(rows(sheet()!!).toString(), rows(sheet()!!)[1].containsAll(listOf("Ground Coffee", "Qty: 2")))

        // The coffee's price went up before the order is made: the price change step lists it.
        catalog[COFFEE] = CommerceEndpoints.Product(COFFEE, "Ground Coffee", "12 oz", mapOf("SHIP" to 9.49))
        val button = checkout.findViewById<View>(CheckoutR.id.checkout_button)
        button.performClick()
        val changes = { checkout.findViewById<RecyclerView>(CheckoutR.id.price_change_recycler) }
        journey.waitUntil({ journey.texts(checkout.window.decorView) }) { (changes()?.childCount ?: 0) == 2 }
        assertEquals(listOf("1 price went up"), rows(changes())[0])
        assertEquals("Ground Coffee", rows(changes())[1].first())

        // Accepted, the review step lists the chosen ship method.
        button.performClick()
        val shipment = { checkout.findViewById<RecyclerView>(CheckoutR.id.order_review_shipping_details_list) }
        journey.waitUntil({ journey.texts(checkout.window.decorView) }) { (shipment()?.childCount ?: 0) == 1 }
        assertTrue(rows(shipment()).toString(), rows(shipment())[0].containsAll(listOf("Standard shipping", "\$5.99")))

        // Place order releases the order, paid with the wallet's card: the coffee leaves the cart, and
        // the confirmation's head links to the shopper's purchases.
        journey.waitUntil { button.isEnabled }
        button.performClick()
        val order = { backend.area(CheckoutOrderEndpoints::class.java).orders.values.single() }
        val confirmation = { checkout.supportFragmentManager.findFragmentByTag("OrderCompleteFragment")?.view?.let { journey.texts(it) } }
        journey.waitUntil({ confirmation() ?: journey.texts(checkout.window.decorView) }) {
            confirmation()?.contains("View my purchases to follow your shipment") == true
        }
        assertEquals(true to "card-1", order().placed to order().cardId)
        assertTrue(backend.area(CommerceEndpoints::class.java).baskets.values.all { it.lines.isEmpty() })
    }

    @Test
    fun aProductNoLongerSoldFallsOutOfTheOrderAndIsListed() {
        val checkout = checkOutAShipCart()
        val methods = { checkout.findViewById<RecyclerView>(CheckoutR.id.shipping_quote_options_recycler_view) }
        journey.waitUntil({ journey.texts(checkout.window.decorView) }) { methods()?.childCount == 2 }

        catalog.remove(COFFEE)
        checkout.findViewById<View>(CheckoutR.id.checkout_button).performClick()
        val fallout = { checkout.findViewById<RecyclerView>(CheckoutR.id.instacart_fallout_recycler) }
        journey.waitUntil({ journey.texts(checkout.window.decorView) }) { (fallout()?.childCount ?: 0) == 2 }
        assertEquals(listOf("Not available for shipping"), rows(fallout())[0])
        assertTrue(rows(fallout()).toString(), rows(fallout())[1].containsAll(listOf("Ground Coffee", "Qty: 2")))
    }

    private companion object {
        const val COFFEE = "0001111090001"
        val HOME = Address("10 Elm St", cityTown = "Cincinnati", stateProvince = "OH", postalCode = "45206", countryCode = "US")
    }
}
