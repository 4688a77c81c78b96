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
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesViewModel
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesViewModel.PickupQuotesData
import com.taltelin.mobile.checkout.impl.utils.CheckoutCouponClipper
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.service.QuotesAndPromisingApi
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.coupon.clipunclip.api.ClipCouponApi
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Scheduling a pickup: the pickup step quotes the cart at the shopper's store through the backend
 * stand-in, a time slot is chosen, and proceeding holds it by a promise that the order carries.
 */
@RunWith(RobolectricTestRunner::class)
class PickupSlotJobTest {
    private lateinit var backend: Backend
    private lateinit var checkout: Checkout
    private lateinit var viewModel: PickupQuotesViewModel
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    private val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        // 9:30 in the store's time zone: the 9:00 slot has passed.
        backend.area(CheckoutEndpoints::class.java).clock = Clock.fixed(Instant.parse("2026-12-14T14:30:00Z"), ZoneOffset.UTC)
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val preferences = SharedPreferencesManager(context)
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        val selectors = LAFSelectors(parser, commons)
        val modalities = LAFServiceManager(retrofit.create(ModalityApi::class.java), LAFSetter(parser, commons, selectors, emptySet()), Dispatchers.IO)
        // The shopper picks up at the nearest store.
        val store = (modalities.getModalityOptionsByLatLong(39.10, -84.51, listOf(ModalityType.PICKUP))
            as ModalityOptionsResult.OptionsResponseContract).modalities!!.first()
        modalities.setActiveModality(store.destination, ModalityType.PICKUP, store.source)

        val adapter = EnrichedProductWebServiceAdapter(retrofit, context)
        val cartHelper = CartHelper(
            AtlasCartsApiModule().provideAtlasCartsApi(retrofit),
            EnrichedProductFetcher(adapter, context, CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner)),
            banner, preferences, Dispatchers.IO
        )
        val milk = CartProduct(adapter.getEnrichedProduct(banner.bannerKey, MILK, emptyList())!!)
            .apply { setCartQuantity(2, ModalityType.PICKUP) }
        cartHelper.addOrUpdateProductToCart(milk, ModalityType.PICKUP)

        checkout = Checkout(selectors, preferences).apply { checkoutType = CheckoutType.PICKUP }
        val configuration = ConfigurationManager(emptySet(), context)
        val quoteItemHelper = QuoteItemHelper(cartHelper, telemeter)
        viewModel = PickupQuotesViewModel(
            QuotesAndPromisingServiceManager(retrofit.create(QuotesAndPromisingApi::class.java), banner),
            cartHelper, SchedulingLiveData(), configuration, SchedulingAnalyticsManager(cartHelper, telemeter, checkout),
            modalities, CheckoutHost(), banner, quoteItemHelper, selectors, ContactInfoLiveData(), telemeter, checkout,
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
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
        error("timed out")
    }

    @Test
    fun aChosenPickupSlotIsHeldForTheOrder() {
        viewModel.initViewModel()
        waitUntil { viewModel.pickupQuotesDataLD.value is PickupQuotesData.PickupQuotes }
        val quotes = viewModel.pickupQuotesDataLD.value as PickupQuotesData.PickupQuotes
        assertEquals("01400943", quotes.stores.first { it.selected }.modality.locationId)
        val today = quotes.enrichedQuotes.single { it.locationId == "01400943" }.dates.first()
        val slot = today.times.first()
        assertEquals("2026-12-14T16:00:00Z/2026-12-14T18:00:00Z", slot.window.quoteOptionWindow.value)
        assertEquals(listOf(MILK to 2), slot.items.included.map { it.upc to it.quantity })

        viewModel.onWindowSelected(slot)
        viewModel.onProceed()
        viewModel.onProceed()
        waitUntil { checkout.promise != null }

        val held = checkout.promise!!.selections.single()
        assertEquals(slot.id, held.id)
        assertEquals(slot.window.quoteOptionWindow, held.window)
        assertEquals(1, backend.area(CheckoutEndpoints::class.java).heldPlaces(slot.id))
    }

    private companion object {
        /** Whole milk, which the stand-in's catalog sells for pickup. */
        const val MILK = "0001111041700"
    }
}
