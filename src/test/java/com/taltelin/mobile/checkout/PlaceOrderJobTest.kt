package com.taltelin.mobile.checkout

import android.view.View
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CheckoutsEndpoints
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.checkout.impl.R as CheckoutR
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Placing a returning shopper's pickup order in the running app (job 82): the review step pays
 * with the wallet's default card, its Place order places the order, and the confirmation opens;
 * an order the checkouts service refuses to make tells the shopper the number to call.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderJobTest {
    private val backend = Backend.start()
    private val journey = CheckoutJourney(backend)

    @After
    fun tearDown() = backend.close()

    @Test
    fun theReviewStepsCardPaysForThePlacedOrderAndTheConfirmationOpens() {
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        backend.area(WalletEndpoints::class.java).walletOf(shopper.id) += WalletEndpoints.Card("card-1", "BANK_CARD", "VISA", "Visa",
            "1111", "08", "2099", "gram-card-1", JSONObject().put("addressLine1", "12 Vine St").put("city", "Cincinnati")
                .put("state", "OH").put("zipCode", "45202").put("countryCode", "US"), true)
        // The shopper's profile, as the app keeps it once signed in (the wallet is the profile's).
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(signedInRetrofit(backend, app, signIn(backend))),
                DefaultCustomerProfileRepository(SharedPreferencesManager(app)), TestTaltelinBannerFactory.createTestTaltelinBanner(),
                Dispatchers.IO).getCustomerProfile()
        }
        val checkout = journey.toTheReviewStepOf(MILK)

        // The review step pays with the wallet's card, and the whole total is the card's.
        val payment = { journey.texts(checkout.findViewById(CheckoutR.id.place_order_payment_card)) }
        val summary = { journey.texts(checkout.findViewById(CheckoutR.id.place_order_payment_review)) }
        val button = checkout.findViewById<View>(CheckoutR.id.checkout_button)
        journey.waitUntil({ payment() + summary() }) { button.isEnabled && "Visa •••• 1111" in payment() }
        assertTrue(summary().toString(), "Your total is \$0.00. No payment is needed." !in summary())
        // The summary lists the order's lines, the milk's subtotal first.
        journey.waitUntil({ summary() }) { "Estimated total" in summary() }
        assertEquals(listOf("Subtotal", "\$6.98"), summary().dropWhile { it != "Subtotal" }.take(2))

        // Place order: the order is placed with that card, its milk leaves the cart, and the
        // confirmation tells the next steps.
        button.performClick()
        val placed = { backend.area(CheckoutsEndpoints::class.java).checkouts.values.single() }
        val confirmation = { checkout.supportFragmentManager.findFragmentByTag("OrderCompleteFragment")?.view?.let { journey.texts(it) } }
        journey.waitUntil(confirmation) { confirmation()?.contains("Next steps") == true }
        assertEquals("ACTIVE", placed().status)
        assertEquals("card-1", placed().cardId)
        assertTrue(backend.area(CommerceEndpoints::class.java).baskets.values.all { it.lines.isEmpty() })
        assertTrue(confirmation().toString(), confirmation()!!.contains("We'll text you when your order is ready."))
    }

    @Test
    fun anOrderTheBackendRefusesToMakeGivesTheSupportNumber() {
        // The running app is not signed in: the checkouts service refuses to make the order.
        val checkout = journey.toOrderCreationOf(MILK, signedIn = false)
        val step = checkout.supportFragmentManager.findFragmentByTag("CreateOrderFragment")!!
        journey.waitUntil { step.childFragmentManager.findFragmentByTag("CheckoutDynamicErrorDialog")?.view != null }
        val dialog = step.childFragmentManager.findFragmentByTag("CheckoutDynamicErrorDialog")!!.view!!
        val texts = journey.texts(dialog)
        assertTrue(texts.toString(), "Something went wrong. Please try again or call 1-800-555-0100." in texts)
    }

    private companion object {
        const val MILK = "0001111041700"
    }
}
