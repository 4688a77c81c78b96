/*
 * Tests the pickup scheduling view models against a Backend that setUp starts fresh for each test.
 * setUp signs in, makes the first pickup store near a fixed point the active modality and puts two
 * units of one product in the pickup cart. It then builds a ContactInfoViewModelImpl and a
 * PickupQuotesViewModel that share one Checkout, one SchedulingLiveData and one
 * ContactInfoLiveData. Most tests begin with loadQuotes, which calls initViewModel and waits for
 * the quotes; the view model resumes on the main looper, so waitUntil idles that looper between
 * checks. Results are read back from the shared Checkout, the CheckoutHost, the selectors or the
 * backend's held places.
 */
package com.taltelin.mobile.checkout

import android.content.Context
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationServices
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CheckoutEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.impl.CheckoutHost
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.interactors.QuotesAndPromisingServiceManager
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.ContactInfoLiveData
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingLiveData
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo.ContactInfoViewModelImpl
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesViewModel
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesViewModel.PickupQuotesData
import com.taltelin.mobile.checkout.impl.utils.CheckoutCouponClipper
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.service.QuotesAndPromisingApi
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.communications.config.CommunicationsProviderModule
import com.taltelin.mobile.communications.service.MobileCommunicationsService
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.coupon.clipunclip.api.ClipCouponApi
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.location.LocationUpdates
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.ModalityOptionsResult
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.modality.service.ModalityApi
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.telemetry.Telemeter
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Scheduling a pickup: the pickup step quotes the cart at the shopper's store through the backend
 * stand-in, a time slot is chosen, and proceeding holds it by a promise that the order carries; the
 * order goes on only with valid contact information.
 */
@RunWith(RobolectricTestRunner::class)
class SchedulingJobTest {
    /**
     * lateinit because setUp assigns these inside runBlocking after the backend starts; reading
     * one before setUp has run throws.
     */
    private lateinit var backend: Backend
    private lateinit var checkout: Checkout
    private lateinit var viewModel: PickupQuotesViewModel
    private lateinit var contactInfo: ContactInfoViewModelImpl
    private lateinit var cartHelper: CartHelper
    private lateinit var modalities: LAFServiceManager
    private lateinit var selectors: LAFSelectors
    /**
     * Given to the pickup view model; the contact-info test observes its enableCheckoutButtonLD.
     */
    private val host = CheckoutHost()
    /**
     * The Robolectric application, from which every Retrofit client, preference store and location
     * object below is built.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    /**
     * One instance shared by the contact-info view model, the pickup view model, QuoteItemHelper
     * and the analytics manager.
     */
    private val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)

    @Before
    fun setUp() = runBlocking {
        // A new backend per test, so held places and cart lines from one test don't carry into the
        // next.
        backend = Backend.start()
        // 9:30 in the store's time zone: the 9:00 slot has passed.
        backend.area(CheckoutEndpoints::class.java).clock = Clock.fixed(Instant.parse("2026-12-14T14:30:00Z"), ZoneOffset.UTC)
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val preferences = SharedPreferencesManager(context)
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        selectors = LAFSelectors(parser, commons)
        // Built on the same parser, commons and selectors that the view model receives, so a
        // modality set through it is the one the selectors report, as the last test checks.
        modalities = LAFServiceManager(retrofit.create(ModalityApi::class.java), LAFSetter(parser, commons, selectors, emptySet()), Dispatchers.IO)
        // The shopper picks up at the nearest store.
        val store = (modalities.getModalityOptionsByLatLong(39.10, -84.51, listOf(ModalityType.PICKUP))
            as ModalityOptionsResult.OptionsResponseContract).modalities!!.first()
        // Pickup at that store is made active before the cart is filled, so the cart line below is
        // added under PICKUP with a store already chosen.
        modalities.setActiveModality(store.destination, ModalityType.PICKUP, store.source)

        val adapter = EnrichedProductWebServiceAdapter(retrofit, context)
        cartHelper = CartHelper(
            AtlasCartsApiModule().provideAtlasCartsApi(retrofit),
            EnrichedProductFetcher(adapter, context, CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner)),
            banner, preferences, Dispatchers.IO
        )
        // Two units, so the quote assertions can check that quantity carried into a slot's
        // included items (MILK to 2).
        val milk = CartProduct(adapter.getEnrichedProduct(banner.bannerKey, MILK, emptyList())!!)
            .apply { setCartQuantity(2, ModalityType.PICKUP) }
        cartHelper.addOrUpdateProductToCart(milk, ModalityType.PICKUP)

        // The pickup checkout type is set before either view model receives the Checkout.
        checkout = Checkout(selectors, preferences).apply { checkoutType = CheckoutType.PICKUP }
        val configuration = ConfigurationManager(emptySet(), context)
        val quoteItemHelper = QuoteItemHelper(cartHelper, telemeter)
        // This LiveData and the one below are handed to both view models; they are the channel
        // between the contact-info step and the pickup step.
        val contactInfoLiveData = ContactInfoLiveData()
        val schedulingLiveData = SchedulingLiveData()
        contactInfo = ContactInfoViewModelImpl(
            preferences, MobileCommunicationsService(CommunicationsProviderModule().provideMobileCommunicationsApi(retrofit), Dispatchers.IO),
            contactInfoLiveData, DefaultCustomerProfileRepository(preferences), schedulingLiveData, telemeter,
            ApplicationBuild(context, banner), checkout, Dispatchers.IO
        )
        // Gets the same Checkout, modalities, selectors, host and LiveData as the contact-info
        // view model; its coupon clipper wraps a ClipCouponApi client from the same signed-in
        // Retrofit.
        viewModel = PickupQuotesViewModel(
            QuotesAndPromisingServiceManager(retrofit.create(QuotesAndPromisingApi::class.java), banner),
            cartHelper, schedulingLiveData, configuration, SchedulingAnalyticsManager(cartHelper, telemeter, checkout),
            modalities, host, banner, quoteItemHelper, selectors, contactInfoLiveData, telemeter, checkout,
            FlashSaleBasket(), ApplicationBuild(context, banner),
            LocationUpdates(LocationServices.getFusedLocationProviderClient(context)),
            context.getSystemService(LocationManager::class.java),
            CheckoutCouponClipper(quoteItemHelper, CouponWebServiceAdapter(retrofit.create(ClipCouponApi::class.java)), configuration, checkout)
        )
    }

    @After
    fun tearDown() = backend.close()

    /** Runs the main looper (where the view model's scope resumes) until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        // 2000 rounds of idle plus a 5 ms sleep cap the wait near 10 seconds; work on
        // Dispatchers.IO runs during the sleeps.
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
        // error() throws IllegalStateException, failing the test with "timed out" when done never
        // holds.
        error("timed out")
    }

    private fun loadQuotes(): PickupQuotesData.PickupQuotes {
        // Each call starts loading again; the restart test relies on this by calling loadQuotes
        // twice.
        viewModel.initViewModel()
        // Waits for the PickupQuotes state in particular, past any other state the LiveData holds
        // on the way there.
        waitUntil { viewModel.pickupQuotesDataLD.value is PickupQuotesData.PickupQuotes }
        return viewModel.pickupQuotesDataLD.value as PickupQuotesData.PickupQuotes
    }

    @Test
    fun aChosenPickupSlotIsHeldForTheOrder() {
        val quotes = loadQuotes()
        // The store marked selected must be the one made active in setUp, identified by its
        // location id.
        assertEquals("01400943", quotes.stores.first { it.selected }.modality.locationId)
        // single fails if that store has more than one quote; dates.first() takes the first listed
        // date.
        val today = quotes.enrichedQuotes.single { it.locationId == "01400943" }.dates.first()
        val slot = today.times.first()
        // The first window offered must be the one given here, not the slot the fixed clock has
        // already passed.
        assertEquals("2026-12-14T16:00:00Z/2026-12-14T18:00:00Z", slot.window.quoteOptionWindow.value)
        assertEquals(listOf(MILK to 2), slot.items.included.map { it.upc to it.quantity })

        // onProceed is called twice below, yet the backend must show exactly one held place for
        // the slot.
        viewModel.onWindowSelected(slot)
        viewModel.onProceed()
        viewModel.onProceed()
        // The promise reaches the shared Checkout asynchronously, so the test waits for it before
        // reading.
        waitUntil { checkout.promise != null }

        val held = checkout.promise!!.selections.single()
        assertEquals(slot.id, held.id)
        assertEquals(slot.window.quoteOptionWindow, held.window)
        // Exactly one place is held on the backend under this slot's id.
        assertEquals(1, backend.area(CheckoutEndpoints::class.java).heldPlaces(slot.id))
    }

    @Test
    fun anInvalidPhoneNumberKeepsTheOrderFromGoingOn() {
        // Any slot will do; this test is about contact info, not the slot.
        val slot = loadQuotes().enrichedQuotes.first().dates.first().times.first()
        viewModel.onWindowSelected(slot)
        viewModel.onProceed()
        val enabled = mutableListOf<Boolean>()
        // observeForever needs no lifecycle owner; the idle() delivers the current and pending
        // values, and the clear() discards them, so only emissions caused by the contact changes
        // below count.
        host.enableCheckoutButtonLD.observeForever { enabled += it }
        shadowOf(Looper.getMainLooper()).idle()
        enabled.clear()

        // An area code may not start with 0.
        contactInfo.setContactInfo("Sam", "Shopper", "(013) 555-0100", false)
        // Waits for the first emission after the invalid number; the latest value must then be
        // false.
        waitUntil { enabled.isNotEmpty() }
        assertFalse(enabled.last())

        contactInfo.setContactInfo("Sam", "Shopper", "(513) 555-0100", false)
        // Waits until the latest emission is true, meaning the button is enabled again, and the
        // shared Checkout's contact info must then be valid.
        waitUntil { enabled.last() }
        assertTrue(checkout.contactInfo!!.isValid)
    }

    @Test
    fun thePickupStepStartedAgainQuotesTheCartAgain() {
        // The first load's result is discarded; what matters is that the step has already loaded
        // once.
        loadQuotes()
        // Shown again (the shopper back from a later step), the step starts over and quotes the cart anew.
        val again = loadQuotes().enrichedQuotes.single { it.locationId == "01400943" }
        assertEquals(listOf(MILK to 2), again.dates.first().times.first().items.included.map { it.upc to it.quantity })
    }

    @Test
    fun pickingThePickupStoreWhileTheAppShopsInStoreSwitchesItToPickupThere() = runBlocking {
        val store = loadQuotes().stores.first { it.selected }.modality
        // The shopper has since set the app to shop in the store.
        val inStore = (modalities.getModalityOptionsByLatLong(39.10, -84.51, listOf(ModalityType.IN_STORE))
            as ModalityOptionsResult.OptionsResponseContract).modalities!!.first()
        modalities.setActiveModality(inStore.destination, ModalityType.IN_STORE, inStore.source)

        // Picks the store from the earlier quotes while IN_STORE is active; the empty string and 0
        // are passed as the call expects.
        viewModel.setCheckoutModality(store, "", 0)
        // PickupQuotesStoreSelected is the state the test waits for after the store is set.
        waitUntil { viewModel.pickupQuotesDataLD.value is PickupQuotesData.PickupQuotesStoreSelected }
        // The active type and the PICKUP store are read back from the selectors, showing the app
        // was switched from IN_STORE back to pickup at that store.
        assertEquals(ModalityType.PICKUP, selectors.activeModalityType())
        assertEquals(store.destination.locationId, selectors.divStore(ModalityType.PICKUP))
    }

    private companion object {
        /** Whole milk, which the stand-in's catalog sells for pickup. */
        const val MILK = "0001111041700"
    }
}
