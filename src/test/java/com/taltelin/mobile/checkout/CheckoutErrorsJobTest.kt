package com.taltelin.mobile.checkout

import android.view.View
import androidx.fragment.app.DialogFragment
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CheckoutEndpoints
import com.taltelin.backend.endpoints.CheckoutsEndpoints
import com.taltelin.mobile.checkout.impl.R as CheckoutR
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Checkout's errors in the running app: the time slot of a pickup order passes while the
 * shopper is on its review step; the checkouts service refuses to place the order, the checkout
 * shows the service's words in its error dialog, and the dialog's button goes back to choosing a time.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutErrorsJobTest {
    private val backend = Backend.start()
    private val journey = CheckoutJourney(backend)

    @After
    fun tearDown() = backend.close()

    @Test
    fun anOrderWhoseSlotHasPassedIsNotPlacedAndTheDialogGoesBackToChoosingATime() {
        journey.walletCard("card-1", "VISA", "Visa", "1111", default = true)
        val checkout = journey.toTheReviewStepOf(MILK)
        val button = checkout.findViewById<View>(CheckoutR.id.checkout_button)
        journey.waitUntil { button.isEnabled }

        // 11:30 in the store's time zone: the 11:00 slot of the order has begun when Place order is pressed.
        backend.area(CheckoutEndpoints::class.java).clock = Clock.fixed(Instant.parse("2026-12-14T16:30:00Z"), ZoneOffset.UTC)
        button.performClick()
        val dialog = {
            journey.fragment(checkout, "OrderCompleteFragment")?.childFragmentManager?.findFragmentByTag("CheckoutDynamicErrorDialog") as DialogFragment?
        }
        journey.waitUntil { dialog()?.view != null }
        assertEquals(listOf("Your time slot has expired", "Choose another time to finish checking out.", "Back to scheduling"),
            journey.texts(dialog()!!.requireView()))
        assertEquals("DRAFT", backend.area(CheckoutsEndpoints::class.java).checkouts.values.single().status)

        // Back to scheduling: the dialog closes and the pickup times are shown again.
        dialog()!!.requireView().findViewById<View>(CheckoutR.id.primary_action).performClick()
        journey.waitUntil({ journey.texts(checkout.window.decorView) }) {
            dialog() == null && journey.fragment(checkout, "PickupQuotesFragment")?.view?.isShown == true
        }
    }

    private companion object {
        const val MILK = "0001111041700"
    }
}
