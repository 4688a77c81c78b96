package com.taltelin.mobile.checkout

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CheckoutEndpoints
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.ui.CartActivity
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.checkout.impl.R as CheckoutR
import com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview.CheckoutItemReviewBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture.DateOfBirthCaptureFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesViewModel.PickupQuotesData
import com.taltelin.mobile.checkout.ui.scheduleorder.CheckoutContactInformation
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.ModalityOptionsResult
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.modality.service.ModalityApi
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.util.json.JsonHelper
import com.taltelin.oktaauth.signInTheApp
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Checking out from the cart in the running app (its own component, pointed at the backend
 * stand-in): the cart's check out opens checkout, whose first step, for a pickup cart, quotes the
 * cart's items at the shopper's store; for a cart with alcohol it first asks the shopper's date of birth.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutFromCartJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    /** Puts two of [upc] in the shopper's pickup cart at the nearest store and checks the cart out. */
    private fun checkOutAPickupCartOf(upc: String): CheckoutActivity {
        val app = RuntimeEnvironment.getApplication()
        // 9:30 in the store's time zone: the 9:00 slot has passed.
        backend.area(CheckoutEndpoints::class.java).clock = Clock.fixed(Instant.parse("2026-12-14T14:30:00Z"), ZoneOffset.UTC)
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
            val store = (modalities.getModalityOptionsByLatLong(39.10, -84.51, listOf(ModalityType.PICKUP))
                as ModalityOptionsResult.OptionsResponseContract).modalities!!.first()
            modalities.setActiveModality(store.destination, ModalityType.PICKUP, store.source)
            val fetcher = EnrichedProductFetcher(adapter, app, CrashlyticsLoggerDelegate(), ApplicationBuild(app, banner))
            CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO)
                .addOrUpdateProductToCart(
                    CartProduct(adapter.getEnrichedProduct(banner.bannerKey, upc, emptyList())!!)
                        .apply { setCartQuantity(2, ModalityType.PICKUP) },
                    ModalityType.PICKUP
                )
        }

        val cart = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        cart.findViewById<View>(R.id.cart_checkout).performClick()
        val opened = shadowOf(cart).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, opened.component?.className)

        return Robolectric.buildActivity(CheckoutActivity::class.java, opened).setup().get()
    }

    @Test
    fun checkingOutTheCartOpensCheckoutOnThePickupQuoteOfItsItems() {
        val checkout = checkOutAPickupCartOf(MILK)
        val pickup = checkout.supportFragmentManager.findFragmentByTag("PickupQuotesFragment") as PickupQuotesFragment
        waitUntil { pickup.viewModel.pickupQuotesDataLD.value is PickupQuotesData.PickupQuotesStoreSelected }
        assertEquals(STORE, (pickup.viewModel.pickupQuotesDataLD.value as PickupQuotesData.PickupQuotesStoreSelected).storeId)
        // The first day's slots that the stand-in quoted for the cart at that store, from 11:00 (the
        // 9:00 slot has passed).
        val times = pickup.binding.quotesDateAndTime.quotesTimeRecyclerView
        waitUntil { times.childCount > 0 }
        assertEquals(listOf("Morning", "11:00 am - 1:00 pm EST", "Afternoon", "1:00 - 3:00 pm EST"), texts(times).take(4))
    }

    @Test
    fun aCartWithAlcoholAsksTheShoppersAgeAndRefusesAnUnderAgeOne() {
        val checkout = checkOutAPickupCartOf(WINE)
        val pickup = checkout.supportFragmentManager.findFragmentByTag("PickupQuotesFragment") as PickupQuotesFragment
        waitUntil { checkout.supportFragmentManager.findFragmentByTag(DateOfBirthCaptureFragment.TAG)?.view != null }
        val dialog = checkout.supportFragmentManager.findFragmentByTag(DateOfBirthCaptureFragment.TAG) as DateOfBirthCaptureFragment
        fun enter(date: LocalDate) {
            with(dialog.binding.dobEntryContainer) {
                monthEntry.setText("%02d".format(date.monthValue))
                dayEntry.setText("%02d".format(date.dayOfMonth))
                yearEntry.setText(date.year.toString())
            }
            dialog.binding.continueButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        enter(LocalDate.now().minusYears(20))
        assertEquals("You must be 21 or older to buy alcohol.", dialog.binding.error.text.toString())
        assertNull(pickup.viewModel.checkout.alcoholDateOfBirth)
        val birthday = LocalDate.now().minusYears(30)
        enter(birthday)
        waitUntil { pickup.viewModel.checkout.alcoholDateOfBirth != null }
        assertEquals(birthday, pickup.viewModel.checkout.alcoholDateOfBirth!!.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aReturningShoppersPickupSlotLeadsThroughTheContactStepToOrderCreation() {
        // A returning shopper: the contact information entered at an earlier checkout is kept.
        SharedPreferencesManager(RuntimeEnvironment.getApplication()).setString(
            "CHECKOUT_CONTACT_INFO_PREF", JsonHelper.encode(CheckoutContactInformation("Sam", "Shopper", "(513) 555-0100"))
        )
        // The shopper is signed in on the app's own page (the order is made in the shopper's name).
        useBackend(RuntimeEnvironment.getApplication(), backend)
        signInTheApp(RuntimeEnvironment.getApplication(), backend)
        // The device plays no animations, so the order step goes on as soon as the order is made.
        android.provider.Settings.System.putFloat(
            RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0F
        )
        val checkout = checkOutAPickupCartOf(MILK)
        val pickup = checkout.supportFragmentManager.findFragmentByTag("PickupQuotesFragment") as PickupQuotesFragment
        val times = pickup.binding.quotesDateAndTime.quotesTimeRecyclerView
        waitUntil { times.childCount > 1 }
        // The shopper picks the 11:00 slot; the checkout button goes on to the contact step, which
        // shows the kept information, and on from there the slot is held and the order is made.
        times.getChildAt(1).performClick()
        val button = checkout.findViewById<View>(CheckoutR.id.checkout_button)
        button.performClick()
        waitUntil { pickup.childFragmentManager.findFragmentByTag("ContactInfoFragment")?.view != null }
        waitUntil { button.isEnabled }
        button.performClick()
        waitUntil { checkout.supportFragmentManager.findFragmentByTag("CreateOrderFragment") != null }

        // The order made, the review step sums it up: the kept contact, the slot, the cart's two
        // items; its View items opens the items' sheet, which lists them.
        waitUntil { checkout.findViewById<View>(CheckoutR.id.order_summary_items_text)?.isShown == true }
        val review = texts(checkout.findViewById(CheckoutR.id.place_order_order_review))
        assertTrue(review.toString(), review.containsAll(listOf("Sam Shopper\n(513) 555-0100", "Monday, Dec 14, 11:00 - 1:00 pm", "2 items")))
        checkout.findViewById<View>(CheckoutR.id.view_items_button).performClick()
        val orderReview = checkout.supportFragmentManager.findFragmentByTag("PlaceOrderFragment")!!
            .childFragmentManager.findFragmentByTag("OrderReviewFragment")!!
        waitUntil {
            (orderReview.childFragmentManager.findFragmentByTag(CheckoutItemReviewBottomSheetFragment.FRAGMENT_TAG)
                as CheckoutItemReviewBottomSheetFragment?)?.view?.let { texts(it).containsAll(listOf("2 items", "Whole Milk")) } == true
        }
    }

    /** Runs the main looper (where the view models' scopes resume, its clock going on) until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
            if (done()) return
            Thread.sleep(5)
        }
        error("timed out")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val STORE = "01400943"
        const val MILK = "0001111041700"
        const val WINE = "0001111085210"
    }
}
