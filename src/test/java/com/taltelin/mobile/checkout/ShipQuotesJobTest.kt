/*
 * Tests ShippingQuotesViewModel against a Backend created for each test instance. The one test
 * seeds two SHIP-priced products, the second marked alcohol, sets a SHIP modality to a home
 * address whose state is in lower case, and puts two of each in the ship cart. It then builds the
 * view model over a Checkout and a SchedulingLiveData it reads back afterwards. After
 * initViewModel it checks the corrected address, the single vendor quote and its methods, the
 * option stored on the Checkout, a fallout error naming only the wine, and that updateVendorOption
 * replaces the stored option.
 */
package com.taltelin.mobile.checkout

import android.content.Context
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.interactors.QuotesAndPromisingServiceManager
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingLiveData
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingLiveData.SchedulingError.QuoteGlobalFalloutError
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes.ShippingQuotesViewModel
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes.ShippingQuotesViewModel.ShippingQuotesData
import com.taltelin.mobile.checkout.service.QuotesAndPromisingApi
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
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Shipping an order: the ship step checks the shopper's SHIP address through the backend stand-in,
 * quotes the cart's shipped items, lists the vendor's ship methods with the first one chosen for
 * the order, reports the items that can't be shipped, and takes another method when it is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class ShipQuotesJobTest {
    /**
     * Created in the field initializer, so each test instance has its own backend, closed in
     * tearDown.
     */
    private val backend = Backend.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()

    @After
    fun tearDown() = backend.close()

    @Test
    fun anActiveShipAddressGetsShipMethodsForTheOrder() = runBlocking<Unit> {
        val catalog = backend.area(CommerceEndpoints::class.java).products
        catalog[COFFEE] = CommerceEndpoints.Product(COFFEE, "Ground Coffee", "12 oz", mapOf("SHIP" to 8.99))
        // alcohol = true is the only way the wine is seeded differently from the coffee; the
        // fallout assertion below shows the wine is the item left out.
        catalog[WINE] = CommerceEndpoints.Product(WINE, "Red Wine", "750 ml", mapOf("SHIP" to 11.99), alcohol = true)
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val preferences = SharedPreferencesManager(context)
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        val selectors = LAFSelectors(parser, commons)
        val modalities = LAFServiceManager(retrofit.create(ModalityApi::class.java), LAFSetter(parser, commons, selectors, emptySet()), Dispatchers.IO)
        // The state is written in lower case: the check corrects it.
        val home = Address("10 Elm St", cityTown = "Cincinnati", stateProvince = "oh", postalCode = "45206", countryCode = "US")
        // SHIP is set with the lower-case state before the view model runs, so the address check
        // has something to correct.
        modalities.setActiveModality(Destination(address = home, location = Location(39.12, -84.49)), ModalityType.SHIP)

        val adapter = EnrichedProductWebServiceAdapter(retrofit, context)
        val cartHelper = CartHelper(
            AtlasCartsApiModule().provideAtlasCartsApi(retrofit),
            EnrichedProductFetcher(adapter, context, CrashlyticsLoggerDelegate(), ApplicationBuild(context, banner)),
            banner, preferences, Dispatchers.IO
        )
        // Two units of each product go into the SHIP cart; only the coffee's two appear in the
        // quote's included items.
        listOf(COFFEE, WINE).forEach { upc ->
            val product = CartProduct(adapter.getEnrichedProduct(banner.bannerKey, upc, emptyList())!!)
                .apply { setCartQuantity(2, ModalityType.SHIP) }
            cartHelper.addOrUpdateProductToCart(product, ModalityType.SHIP)
        }
        // The SHIP type is set before the view model reads the Checkout; the test later reads
        // shippingOptions back from this same object.
        val checkout = Checkout(selectors, preferences).apply { checkoutType = CheckoutType.SHIP }
        val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)
        val scheduling = SchedulingLiveData()
        val errors = mutableListOf<SchedulingLiveData.SchedulingError>()
        // observeForever needs no lifecycle owner and records every error posted during the test,
        // including errors posted after the quotes arrive.
        scheduling.schedulingErrorLD.observeForever { errors += it }
        val viewModel = ShippingQuotesViewModel(
            QuotesAndPromisingServiceManager(retrofit.create(QuotesAndPromisingApi::class.java), banner),
            cartHelper, scheduling, SchedulingAnalyticsManager(cartHelper, telemeter, checkout),
            banner, modalities, selectors, telemeter, checkout
        )

        viewModel.initViewModel()
        // The address state, quotes and Checkout are read only after the ShippingQuotes state
        // appears.
        waitUntil { viewModel.shippingQuotesDataLD.value is ShippingQuotesData.ShippingQuotes }

        // The cast fails the test if the address state is anything other than AddressEligible.
        val eligible = scheduling.addressStateLD.value as SchedulingLiveData.AddressState.AddressEligible
        // The address was sent as "oh", so the result must be "OH" with corrected set to true.
        assertEquals("OH" to true, eligible.addressContract.stateProvince to eligible.corrected)
        // single fails if more than one vendor quote is listed.
        val vendor = (viewModel.shippingQuotesDataLD.value as ShippingQuotesData.ShippingQuotes).shipQuotes.single()
        assertEquals(banner.displayText, vendor.quote.vendor.name)
        assertEquals(listOf(COFFEE to 2), vendor.quote.items.included.map { it.upc to it.quantity })
        assertEquals(listOf("SHIP-STANDARD", "SHIP-EXPRESS"), vendor.options.map { it.option.id })
        // Of the two methods, only the first, SHIP-STANDARD, is stored on the Checkout before any
        // choice is made.
        assertEquals(listOf("SHIP-STANDARD"), checkout.shippingOptions.map { it.option.id })
        // Wine is not shipped: the step reports it as fallen out of the order.
        waitUntil { errors.any { it is QuoteGlobalFalloutError } }
        // Exactly one fallout error must have been posted, and its upcs must name only the wine.
        assertEquals(listOf(WINE), errors.filterIsInstance<QuoteGlobalFalloutError>().single().upcs)

        // Choosing the second method for the vendor replaces the stored option: the Checkout then
        // holds SHIP-EXPRESS alone, not both methods.
        viewModel.updateVendorOption(vendor.quote.vendor.id, vendor.options[1])
        assertEquals(listOf("SHIP-EXPRESS"), checkout.shippingOptions.map { it.option.id })
    }

    /** Runs the main looper (where the view model's scope resumes) until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        // 2000 rounds of idle plus a 5 ms sleep cap the wait near 10 seconds; work on
        // Dispatchers.IO runs during the sleeps.
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
        // Throws IllegalStateException, failing the test when done never holds.
        error("timed out")
    }

    private companion object {
        /**
         * Both codes are seeded into the catalog at the start of the test, and the cart, quote and
         * fallout assertions refer to them.
         */
        const val COFFEE = "0001111090001"
        const val WINE = "0001111085210"
    }
}
