package com.taltelin.mobile.checkout

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CheckoutsEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.checkout.impl.R as CheckoutR
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import java.math.BigDecimal
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Tipping the driver in the running app: a returning shopper checks out a delivery that
 * the delivery partner makes, and on the review step the tip link opens the tip sheet; the amount
 * chosen or entered there is the tip, the total holds it, and the placed order keeps it. A delivery
 * by the banner's own vans takes no tip; its review step opens the tipping policy.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryTipJobTest {
    private val backend = Backend.start()
    private val journey = CheckoutJourney(backend)

    @After
    fun tearDown() = backend.close()

    @Test
    fun theTipChosenOrEnteredOnTheReviewStepIsAddedToTheTotalAndKeptOnThePlacedOrder() {
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        backend.area(WalletEndpoints::class.java).walletOf(shopper.id) += WalletEndpoints.Card("card-1", "BANK_CARD", "VISA", "Visa",
            "1111", "08", "2099", "gram-card-1", JSONObject().put("addressLine1", "12 Vine St").put("city", "Cincinnati")
                .put("state", "OH").put("zipCode", "45202").put("countryCode", "US"), true)
        val checkout = journey.toTheDeliveryReviewStepOf(MILK)

        // The review step offers the driver's tip, none yet.
        val review = checkout.findViewById<View>(CheckoutR.id.place_order_payment_review)
        val link = review.findViewById<TextView>(CheckoutR.id.payment_review_tip_amount_value_link)
        val summary = { journey.texts(review) }
        // Taps on the tip are ignored while the payment cards load (PaymentCardListFragment.disableUI).
        val payment = { journey.texts(checkout.findViewById(CheckoutR.id.place_order_payment_card)) }
        val button = checkout.findViewById<View>(CheckoutR.id.checkout_button)
        journey.waitUntil({ payment() + summary() }) { link.isShown && button.isEnabled && "Visa •••• 1111" in payment() }
        assertEquals("\$0.00", link.text.toString())
        val placed = { backend.area(CheckoutsEndpoints::class.java).checkouts.values.single() }

        // The link opens the tip sheet: a tenth, 15 and 20 percent of the items ($8.58), or an amount of one's own.
        link.performClick()
        val rows = { journey.fragment(checkout, "TIPPING_FRAGMENT_TAG")?.view?.findViewById<RecyclerView>(CheckoutR.id.tip_list_recycler_view)
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty() }
        journey.waitUntil({ rows().map { journey.texts(it) } }) { rows().size == 4 }
        assertEquals(listOf("\$0.86 (10%)", "\$1.29 (15%)", "\$1.72 (20%)", "Other amount"), rows().flatMap { journey.texts(it) })

        // The shopper chooses 15 percent: the sheet closes, and the link and the total hold the tip.
        rows()[1].performClick()
        journey.waitUntil(summary) { journey.fragment(checkout, "TIPPING_FRAGMENT_TAG") == null && link.text.toString() == "\$1.29" }
        journey.waitUntil(summary) { "\$10.38" in summary() }
        assertEquals(BigDecimal("1.29"), placed().tip)

        // The shopper changes it to an amount of their own, typed in the sheet's other amount.
        link.performClick()
        journey.waitUntil({ rows().map { journey.texts(it) } }) { rows().size == 4 }
        rows()[3].performClick()
        val entry = { rows()[3].findViewById<EditText>(CheckoutR.id.money_entry_edittext) }
        journey.waitUntil { entry().isShown }
        entry().setText("2.50")
        rows()[3].findViewById<View>(CheckoutR.id.money_entry_done_button).performClick()
        journey.waitUntil(summary) { link.text.toString() == "\$2.50" && "\$11.59" in summary() }

        // Place order: the order is placed with the tip on it.
        button.performClick()
        journey.waitUntil { placed().status == "ACTIVE" }
        assertEquals(BigDecimal("2.50"), placed().tip)
        assertEquals(BigDecimal("11.59"), placed().total)
    }

    @Test
    fun aDeliveryByTheBannersOwnVansTakesNoTipAndItsReviewOpensTheTippingPolicy() {
        // The shopper lives in Indianapolis, where the banner's own vans deliver.
        val home = Destination(address = Address("5 Oak St", cityTown = "Indianapolis", stateProvince = "IN", postalCode = "46204"),
            location = Location(39.77, -86.16))
        val checkout = journey.toTheDeliveryReviewStepOf(MILK, home)

        // The review step says the tip is not available, and offers the tipping policy instead of a tip link.
        val review = checkout.findViewById<View>(CheckoutR.id.place_order_payment_review)
        val policy = review.findViewById<View>(CheckoutR.id.payment_review_tip_policy)
        val notAvailable = review.findViewById<TextView>(CheckoutR.id.payment_review_tip_amount_NA)
        journey.waitUntil({ journey.texts(review) }) { notAvailable.isShown && policy.isShown }
        assertEquals("Not available", notAvailable.text.toString())
        assertFalse(review.findViewById<View>(CheckoutR.id.payment_review_tip_amount_value_link).isShown)
        // The tip section's logo shows its art.
        assertNotNull(review.findViewById<ImageView>(CheckoutR.id.payment_review_tip_logo).takeIf { it.isShown }?.drawable)

        // The policy tells where a tip goes.
        policy.performClick()
        val dialog = { (journey.fragment(checkout, "TipDisclaimerTagID") as? DialogFragment)?.dialog as? AlertDialog }
        journey.waitUntil { dialog()?.isShowing == true }
        assertEquals(
            "Your whole tip goes to the driver who delivers your Taltelin order. Taltelin does not keep any part of it.",
            dialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
    }

    private companion object {
        const val MILK = "0001111041700"
    }
}
