package com.taltelin.mobile.cart.coupons

import android.view.View
import android.widget.TextView
import com.taltelin.backend.Backend
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.ui.coupons.CartCouponsActivity
import com.taltelin.mobile.checkout.CheckoutJourney
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.oktaauth.awaitMain
import com.taltelin.oktaauth.signInTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cart's coupons in the running app (its own component, signed in on its own page, at the backend stand-in):
 * the cart's price summary shows the coupons of its items for its modality, and its coupons card
 * opens the cart's coupons screen on the cart's items.
 */
@RunWith(RobolectricTestRunner::class)
class CartCouponsFromCartJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theCartsCouponsCardOpensTheCouponsOfItsItems() {
        // The running app is signed in; the shopper picks up at the nearest store, with milk (which has a
        // pickup coupon) and eggs in the cart.
        signInTheApp(RuntimeEnvironment.getApplication(), backend)
        val cart = CheckoutJourney(backend).pickupCartOf(MILK to 1, EGGS to 1)
        val link = cart.findViewById<TextView>(R.id.appliedCoupons)
        awaitMain { link.text.toString() == "View 1 coupons" }
        assertEquals("Don't miss out on savings", cart.findViewById<TextView>(R.id.couponsHeader).text.toString())

        cart.findViewById<View>(R.id.coupons_card).performClick()
        val opened = shadowOf(cart).nextStartedActivityForResult.intent
        assertEquals(CartCouponsActivity::class.java.name, opened.component?.className)
        assertEquals(ModalityType.PICKUP.name, opened.getStringExtra(CartCouponsActivity.MODALITY_TYPE_KEY))
        assertEquals(listOf(MILK, EGGS), opened.getStringArrayListExtra(CartCouponsActivity.UPCS_KEY))
    }

    private companion object {
        const val MILK = "0001111041700"
        const val EGGS = "0001111060933"
    }
}
