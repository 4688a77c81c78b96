/*
 * Binds a ProductInventoryView inside a themed AppCompatActivity and records every listener
 * callback as a string in actions. The test can then compare the exact sequence of cart events.
 * Each call to card builds a fresh view in a new content frame, bound to a pickup-modality view
 * model in which only the in-cart list varies. Presses on the view's buttons come back through the
 * listener, and the assertions read actions.
 */
package com.taltelin.mobile.product

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.design.R
import com.taltelin.mobile.commons.domains.CartQuantity
import com.taltelin.mobile.commons.viewmodel.ProductInventoryQuantity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.model.InventoryType
import com.taltelin.mobile.product.view.components.product_inventory.ProductInventoryView
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.viewmodel.ProductInventoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Adding to the cart from a product card: the card's inventory view shows the cart stepper for a
 * product of the chosen modality and hands its presses on as cart actions; a product held in
 * another modality's cart shows the cart total instead.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCardInventoryJobTest {
    /**
     * The theme is set on the controller's activity before setup, so it is in place when the
     * activity is created.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Theme_Kds) }.setup().get()
    private val actions = mutableListOf<String>()
    private val listener = object : ProductInventoryView.ProductInventoryViewListener {
        override fun onStepperAction(quantity: Int, action: ItemAction, modalityType: ModalityType) {
            // Each stepper press is recorded as quantity, action and modality, for example "1
            // CART_INCREMENT PICKUP".
            actions += "$quantity $action $modalityType"
        }
        override fun onStepperMaxQuantityReached() { actions += "max" }
        override fun onWaysToBuyAction() { actions += "ways to buy" }
        override fun onTotalCartQuantityAction() { actions += "total" }
    }

    /**
     * Each call replaces the activity's content with a new frame holding the new view, so only the
     * latest card is on screen.
     */
    private fun card(vararg inCart: CartQuantity) = ProductInventoryView(activity, Robolectric.buildAttributeSet().build()).apply {
        FrameLayout(activity).also { activity.setContentView(it) }.addView(this)
        // With these quantities, the first two presses yield 1 and 2, and the second press also
        // reports that the maximum was reached.
        bind(
            ProductInventoryViewModel(
                InventoryType.CART, ProductInventoryQuantity(1, 2, inCart.toList(), 0), ModalityType.PICKUP,
                listOf("CURBSIDE", "HOME_DELIVERY"), false, true
            ),
            ProductInventoryView.StepperType.STANDARD, listener
        )
    }

    @Test
    fun theCardsStepperAddsToTheCartOfTheChosenModality() {
        val card = card()
        // There is no secondary button while nothing sits in another modality's cart.
        assertFalse(card.findViewById<View>(com.taltelin.mobile.product.view.R.id.productSecondaryButton).isShown)
        card.findViewById<View>(R.id.add_btn).performClick()
        card.findViewById<View>(R.id.incrementButton).performClick()
        // add_btn gives quantity 1 and incrementButton gives 2. Reaching 2 appends max right after
        // the second increment.
        assertEquals(listOf("1 CART_INCREMENT PICKUP", "2 CART_INCREMENT PICKUP", "max"), actions)

        // Two items in the delivery cart, on a card whose modality is pickup, bring up the
        // secondary button. Pressing it reports the cart total.
        card(CartQuantity(ModalityType.DELIVERY, 2)).findViewById<View>(com.taltelin.mobile.product.view.R.id.productSecondaryButton)
            .performClick()
        assertEquals("total", actions.last())
    }
}
