package com.taltelin.mobile.cart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.CheckoutJourney
import com.taltelin.oktaauth.awaitMain
import com.taltelin.oktaauth.signInTheApp
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * "Did you forget" in the running app (its own component, signed in on its own page, at the backend stand-in):
 * the cart's "did you forget" offers the products of the shopper's past orders that the cart lacks,
 * newest order first, and a card's stepper puts its product in the cart.
 */
@RunWith(RobolectricTestRunner::class)
class CartDidYouForgetJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theCartOffersProductsOfPastOrdersAndAddsOne() {
        val app = RuntimeEnvironment.getApplication()
        signInTheApp(app, backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        val purchases = backend.area(PurchasesEndpoints::class.java)
        purchases.placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item(BANANAS, "Bananas", 6, 0.59)), ZonedDateTime.now().minusDays(9))
        purchases.placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item(EGGS, "Large Eggs", 1, 2.79), PurchasesEndpoints.Item(MILK, "Whole Milk", 1, 3.49)))
        // The shopper picks up at the nearest store, with milk already in the cart.
        val activity = CheckoutJourney(backend).pickupCartOf(MILK to 1)
        val forgotten = activity.findViewById<RecyclerView>(R.id.cart_did_you_forget)
        awaitMain { forgotten.isShown && forgotten.adapter!!.itemCount == 2 && forgotten.childCount > 0 }
        assertEquals(View.VISIBLE, activity.findViewById<TextView>(R.id.cart_did_you_forget_title).visibility)
        // The newest order's eggs come first; the milk it also held is in the cart already.
        val eggs = forgotten.getChildAt(0)
        assertEquals(true, "Large Eggs" in texts(eggs))

        eggs.findViewById<View>(com.taltelin.design.R.id.add_btn).performClick()

        // The eggs are in the shopper's cart at the server, and no longer offered.
        awaitMain { backend.area(CommerceEndpoints::class.java).baskets.values.any { basket -> basket.lines.keys.any { it.first == EGGS } } }
        awaitMain { forgotten.adapter!!.itemCount == 1 }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val MILK = "0001111041700"
        const val EGGS = "0001111060933"
        const val BANANAS = "0000000004011"
    }
}
