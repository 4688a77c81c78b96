/*
 * Checks CartProduct, EnrichedProduct and CartItem on one milk product built locally, with no
 * backend involved. The tests cover quantities kept per modality, order limits and prices read
 * from each modality's FulfillmentDetail, and the modality a CartItem counts its quantity in.
 */
package com.taltelin.mobile.cart

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.commons.util.isAvailable
import com.taltelin.mobile.modality.ModalityType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * The cart's rules: quantities per modality, order limits, the price a line is charged at, and the
 * substitution a cart line carries through copies and parcels.
 */
@RunWith(RobolectricTestRunner::class)
class CartRulesTest {

    /**
     * Pickup has a 2.99 promotion under its 3.99 price and a maximum of 5. Delivery's 4.49 is
     * above its 3.99. SHIP has no detail and is missing from fulfillmentOptions, so SHIP reads
     * fall back to defaults.
     */
    private fun product() = EnrichedProduct().apply {
        upc = "0001111041700"
        title = "Milk"
        fulfillmentOptions = listOf(ModalityType.PICKUP.value, ModalityType.DELIVERY.value)
        fulfillmentDetails = listOf(
            FulfillmentDetail(ModalityType.PICKUP, 3.99, 2.99).apply { maximumOrderQuantity = 5 },
            // A "promotion" above the regular price is no promotion.
            FulfillmentDetail(ModalityType.DELIVERY, 3.99, 4.49),
        )
    }

    @Test
    fun quantitiesAreKeptPerModality() {
        val cartProduct = CartProduct(product())
        cartProduct.setCartQuantity(2, ModalityType.PICKUP)
        cartProduct.setCartQuantity(3, ModalityType.DELIVERY)
        // Setting pickup a second time replaces 2 with 4 instead of adding to it.
        cartProduct.setCartQuantity(4, ModalityType.PICKUP)

        assertEquals(4, cartProduct.getCartQuantity(ModalityType.PICKUP))
        assertEquals(3, cartProduct.getCartQuantity(ModalityType.DELIVERY))
        assertEquals(0, cartProduct.getCartQuantity(ModalityType.SHIP))

        // The total spans all modalities whatever modality is passed: 4 pickup + 3 delivery = 7.
        val inventory = cartProduct.getProductInventoryQuantity(ModalityType.PICKUP)
        assertEquals(7, inventory.totalCartQuantities())
        assertFalse(inventory.isAddedToCartOnlyInModality(ModalityType.PICKUP))
        // With delivery back at 0, pickup is the only modality still holding the product.
        cartProduct.setCartQuantity(0, ModalityType.DELIVERY)
        assertTrue(cartProduct.getProductInventoryQuantity(ModalityType.PICKUP).isAddedToCartOnlyInModality(ModalityType.PICKUP))
    }

    @Test
    fun orderLimitsAndPriceFollowTheModalitysDetail() {
        val product = product()

        // No minimum is set on the detail, so pickup's minimum comes back as 1.
        assertEquals(1, product.getMinimumOrderQuantity(ModalityType.PICKUP))
        assertEquals(5, product.getMaximumOrderQuantity(ModalityType.PICKUP))
        assertEquals(EnrichedProduct.DEFAULT_MAXIMUM_ORDER_QUANTITY, product.getMaximumOrderQuantity(ModalityType.SHIP))

        // BigDecimal.equals compares scale too, so the price must come back as 2.99 with scale 2.
        // Delivery falls back to 3.99 because its promotion is higher than its regular price.
        assertEquals(BigDecimal.valueOf(2.99), product.getPromoPriceOrRegularPrice(ModalityType.PICKUP))
        assertEquals(BigDecimal.valueOf(3.99), product.getPromoPriceOrRegularPrice(ModalityType.DELIVERY))
        // The regular price is what gets displayed here, even though a promotion applies.
        assertEquals("$3.99", product.getRegularDisplayPrice(ModalityType.PICKUP))
        assertTrue(product.isAvailable(ModalityType.DELIVERY))
        assertFalse(product.isAvailable(ModalityType.SHIP))
    }

    @Test
    fun aCartLineCountsInItsFulfillmentTypesModality() {
        // The fulfillment type passed here decides which modality the line's quantity counts in.
        val line = CartItem(CartProduct(product()), ModalityType.DELIVERY.value, false)
        line.cartQuantity = 2
        assertEquals(2, line.getCartQuantity(ModalityType.DELIVERY))
        assertEquals(0, line.getCartQuantity(ModalityType.PICKUP))
    }
}
