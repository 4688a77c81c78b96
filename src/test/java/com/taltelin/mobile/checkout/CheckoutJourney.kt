package com.taltelin.mobile.checkout

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CheckoutEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.R
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.ui.CartActivity
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.checkout.impl.R as CheckoutR
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesFragment
import com.taltelin.mobile.checkout.ui.scheduleorder.CheckoutContactInformation
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.ModalityOptionsResult
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.modality.service.ModalityApi
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.util.json.JsonHelper
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.oktaauth.signInTheApp
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A shopper's pickup checkout in the running app (its own component, pointed at the backend
 * stand-in), carried from the cart as far as a job test needs it.
 */
internal class CheckoutJourney(private val backend: Backend) {

    /** Puts two of [upc] in the shopper's pickup cart at the nearest store and checks the cart out. */
    fun checkOutAPickupCartOf(upc: String): CheckoutActivity {
        // 9:30 in the store's time zone: the 9:00 slot has passed.
        backend.area(CheckoutEndpoints::class.java).clock = Clock.fixed(Instant.parse("2026-12-14T14:30:00Z"), ZoneOffset.UTC)
        val cart = pickupCartOf(upc to 2)
        cart.findViewById<View>(R.id.cart_checkout).performClick()
        val opened = shadowOf(cart).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, opened.component?.className)

        return Robolectric.buildActivity(CheckoutActivity::class.java, opened).setup().get()
    }

    /** Puts [items] (UPC to quantity) in the shopper's pickup cart at the nearest store and opens the cart. */
    fun pickupCartOf(vararg items: Pair<String, Int>): CartActivity = cartOf(ModalityType.PICKUP, *items)

    /**
     * Puts [items] (UPC to quantity) in the shopper's cart for [modality] (pickup at the nearest
     * store, or delivery to [home]) and opens the cart.
     */
    private fun cartOf(modality: ModalityType, vararg items: Pair<String, Int>, home: Destination = HOME): CartActivity {
        val app = RuntimeEnvironment.getApplication()
        val retrofit = signedInRetrofit(backend, app, signIn(backend))
        val preferences = SharedPreferencesManager(app)
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val adapter = EnrichedProductWebServiceAdapter(retrofit, app)
        runBlocking {
            // The shopper picks up at the nearest store.
            val modalities = LAFServiceManager(
                retrofit.create(ModalityApi::class.java), LAFSetter(parser, commons, LAFSelectors(parser, commons), emptySet()), Dispatchers.IO
            )
            if (modality == ModalityType.DELIVERY) {
                // The shopper has the order delivered home.
                modalities.setActiveModality(home, ModalityType.DELIVERY)
            } else {
                val store = (modalities.getModalityOptionsByLatLong(39.10, -84.51, listOf(ModalityType.PICKUP))
                    as ModalityOptionsResult.OptionsResponseContract).modalities!!.first()
                modalities.setActiveModality(store.destination, ModalityType.PICKUP, store.source)
            }
            val fetcher = EnrichedProductFetcher(adapter, app, CrashlyticsLoggerDelegate(), ApplicationBuild(app, banner))
            val cart = CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO)
            for ((upc, quantity) in items) {
                cart.addOrUpdateProductToCart(CartProduct(catalogProduct(upc)).apply { setCartQuantity(quantity, modality) }, modality)
            }
        }
        return Robolectric.buildActivity(CartActivity::class.java).setup().get()
    }

    /**
     * The product [upc] as the catalog has it now, put in the app's product cache: that cache lives
     * as long as the process (here the tests' JVM), and would else keep a product that a test
     * changed (as the SNAP case does) as an earlier test left it.
     */
    fun catalogProduct(upc: String): EnrichedProduct {
        val app = RuntimeEnvironment.getApplication()
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val adapter = EnrichedProductWebServiceAdapter(signedInRetrofit(backend, app, signIn(backend)), app)
        return adapter.getEnrichedProduct(banner.bannerKey, upc, emptyList())!!.also {
            EnrichedProductFetcher(adapter, app, CrashlyticsLoggerDelegate(), ApplicationBuild(app, banner)).updateProductsCache(listOf(it))
        }
    }

    /**
     * A returning shopper, signed in on the app's own page, checks out two of [upc] for pickup:
     * picks the 11:00 slot, goes on past the contact step (the kept contact information) and the
     * order is made; returns the checkout on its review step.
     */
    fun toTheReviewStepOf(upc: String): CheckoutActivity = toOrderCreationOf(upc, signedIn = true).also { checkout ->
        waitUntil { checkout.findViewById<View>(CheckoutR.id.order_summary_items_text)?.isShown == true }
    }

    /**
     * A returning shopper: the contact information entered at an earlier checkout is kept, the app
     * is pointed at the stand-in and, when [signedIn], signed in on its own page (the order is made
     * in the shopper's name); the device plays no animations, so the order step goes on as soon as
     * the order is made. Returns the app.
     */
    fun returningShopper(signedIn: Boolean): Application {
        val app = RuntimeEnvironment.getApplication()
        SharedPreferencesManager(app).setString(
            "CHECKOUT_CONTACT_INFO_PREF", JsonHelper.encode(CheckoutContactInformation("Sam", "Shopper", "(513) 555-0100"))
        )
        useBackend(app, backend)
        if (signedIn) signInTheApp(app, backend)
        android.provider.Settings.System.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0F)
        return app
    }

    /**
     * As [toTheReviewStepOf] as far as the order step (the running app [signedIn] or not); returns
     * the checkout once its order step (or, the order made, the review step) is there.
     */
    fun toOrderCreationOf(upc: String, signedIn: Boolean): CheckoutActivity {
        returningShopper(signedIn)
        val checkout = checkOutAPickupCartOf(upc)
        val pickup = checkout.supportFragmentManager.findFragmentByTag("PickupQuotesFragment") as PickupQuotesFragment
        val times = pickup.binding.quotesDateAndTime.quotesTimeRecyclerView
        waitUntil { times.childCount > 1 }
        // The shopper picks the 11:00 slot; the checkout button goes on to the contact step, which
        // shows the kept information, and on from there the slot is held and the order is made.
        times.getChildAt(1).performClick()
        val button = checkout.findViewById<View>(CheckoutR.id.checkout_button)
        button.performClick()
        // The steps are looked up from the checkout, never through a step that may have left; timed
        // out, the waits tell the fragments shown (at any depth) and the button's state.
        fun FragmentManager.tags(): List<String?> = fragments.filter { it.isAdded }.flatMap { listOf(it.tag) + it.childFragmentManager.tags() }
        val steps = { checkout.supportFragmentManager.tags() + button.isEnabled }
        waitUntil(steps) { fragment(checkout, "ContactInfoFragment")?.view != null }
        // The kept contact information is on the order (the step reads it in the background).
        waitUntil(steps) { pickup.viewModel.checkout.contactInfo != null && button.isEnabled }
        button.performClick()
        // The order step gives way to the review step as soon as the order is made, which can come
        // between two looks: either tells that the order step was reached.
        waitUntil(steps) {
            listOf("CreateOrderFragment", "PlaceOrderFragment").any { checkout.supportFragmentManager.findFragmentByTag(it) != null }
        }
        return checkout
    }

    /**
     * A returning shopper, signed in on the app's own page, checks out two of [upc] for delivery
     * to [home]: picks the 11:00 slot, accepts the delivery's terms on its next step where it asks
     * (the kept contact information beside them) and the order is made; returns the checkout on
     * its review step.
     */
    fun toTheDeliveryReviewStepOf(upc: String, home: Destination = HOME): CheckoutActivity {
        val app = returningShopper(signedIn = true)
        backend.area(CheckoutEndpoints::class.java).clock = Clock.fixed(Instant.parse("2026-12-14T14:30:00Z"), ZoneOffset.UTC)
        val cart = cartOf(ModalityType.DELIVERY, upc to 2, home = home)
        cart.findViewById<View>(R.id.cart_checkout).performClick()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
        fun FragmentManager.tags(): List<String?> = fragments.filter { it.isAdded }.flatMap { listOf(it.tag) + it.childFragmentManager.tags() }
        val button = checkout.findViewById<View>(CheckoutR.id.checkout_button)
        val steps = { checkout.supportFragmentManager.tags() + button.isEnabled }
        val times = { fragment(checkout, "DeliveryQuotesFragment")?.view?.findViewById<RecyclerView>(CheckoutR.id.quotes_time_recycler_view) }
        waitUntil(steps) { (times()?.childCount ?: 0) > 1 }
        times()!!.getChildAt(1).performClick()
        button.performClick()
        // The delivery's own step (its leave-at-my-door card shows once the vendor's step is set up):
        // where it asks, its terms accepted let the checkout go on.
        val step = { fragment(checkout, "DeliveryAdditionalSchedulingStepFragment")?.view }
        waitUntil(steps) { step()?.findViewById<View>(CheckoutR.id.delivery_contactless_card)?.isShown == true && fragment(checkout, "ContactInfoFragment")?.view != null }
        val terms = step()!!.findViewById<CompoundButton>(CheckoutR.id.delivery_quotes_terms_check)
        if (terms.isShown) terms.isChecked = true
        waitUntil(steps) { button.isEnabled }
        button.performClick()
        waitUntil(steps) { checkout.findViewById<View>(CheckoutR.id.order_summary_items_text)?.isShown == true }
        return checkout
    }

    /** Puts a card (an [id] of a [brand], ending in [lastFour]) in the signed-in shopper's wallet. */
    fun walletCard(id: String, brand: String, description: String, lastFour: String, default: Boolean) {
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        backend.area(WalletEndpoints::class.java).walletOf(shopper.id) += WalletEndpoints.Card(id, "BANK_CARD", brand, description,
            lastFour, "08", "2099", "gram-$id", JSONObject().put("addressLine1", "12 Vine St").put("city", "Cincinnati")
                .put("state", "OH").put("zipCode", "45202").put("countryCode", "US"), default)
    }

    /**
     * Runs the main looper (where the view models' scopes resume, its clock going on) until [done]
     * holds; timed out, it tells [state].
     */
    fun waitUntil(state: () -> Any? = { "" }, done: () -> Boolean) {
        repeat(6000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
            if (done()) return
            Thread.sleep(5)
        }
        error("timed out ${state()}")
    }

    /** The fragment of [checkout] tagged [tag], at any depth. */
    fun fragment(checkout: CheckoutActivity, tag: String): Fragment? {
        fun FragmentManager.find(): Fragment? = findFragmentByTag(tag) ?: fragments.filter { it.isAdded }.firstNotNullOfOrNull { it.childFragmentManager.find() }
        return checkout.supportFragmentManager.find()
    }

    /** The shown texts of [view] and the views in it. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /** The shopper's home, near the Main Street store. */
        val HOME = Destination(address = Address("9 Elm St", cityTown = "Cincinnati", stateProvince = "OH", postalCode = "45202"),
            location = Location(39.10, -84.51))
    }
}
