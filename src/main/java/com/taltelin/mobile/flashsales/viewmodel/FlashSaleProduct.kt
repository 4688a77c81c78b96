/*
 * Prices an enriched product at a flash sale discount and turns it into a cart item. percentOff is
 * a fraction taken off the product's promo-or-regular price. The result feeds the view model's
 * price model as a dollar string and getPromoPriceValue as a BigDecimal. toCartItem attaches the
 * flash sale coupon built from couponId.
 */
package com.taltelin.mobile.flashsales.viewmodel

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.CouponDetails
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FlashSaleCoupon
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.ModalityType

import java.math.BigDecimal
import java.math.RoundingMode

data class FlashSaleProduct(
    private val enrichedProduct: EnrichedProduct,

    val couponId: String,

    val percentOff: Double,

    val maxQuantity: Int

) : CartProduct(enrichedProduct), ProductQuantity {

    /**
     * Derived from couponId, and as a body property it is left out of the data class's equals and
     * hashCode.
     */
    private val flashSaleCoupon = FlashSaleCoupon(couponId)

    override fun getProductViewModel(currentModality: ModalityType): ProductViewModel {

        return ProductViewModel.Builder(
            this,
            getProductInventoryQuantity(currentModality),
            currentModality
        )
            .withPriceModel(
                FlashSaleProductPriceModel(
                    standardPrice = getRegularDisplayPrice(currentModality),
                    promoPrice = flashSaleDisplayPrice(currentModality)
                )
            )
            .build()
    }

    /**
     * Product Quantity
     */
    override fun getMaximumOrderQuantity(modalityType: ModalityType?): Int {
        // The same cap applies for every modality, including null.
        return maxQuantity
    }

    /**
     * helper functions
     */
    private fun flashSaleDisplayPrice(modality: ModalityType): String {
        return String.format("$%.2f", flashSalePrice(modality))
    }

    /**
     * For example, 10.00 with percentOff 0.25 gives 7.50, and half-even rounding to cents turns
     * 4.125 into 4.12.
     */
    private fun flashSalePrice(modality: ModalityType): Double {
        return enrichedProduct.getPromoPriceOrRegularPrice(modality)
            .multiply(BigDecimal.valueOf(1 - percentOff))
            .setScale(2, RoundingMode.HALF_EVEN)
            .toDouble()
    }

    /**
     * Unrounded counterpart of flashSalePrice: 10.00 × 0.75 yields 7.5000, with a scale of four.
     */
    override fun getPromoPriceValue(currentModality: ModalityType): BigDecimal {
        return enrichedProduct.getPromoPriceOrRegularPrice(currentModality)
            .multiply(BigDecimal.valueOf(1 - percentOff))

    }

    fun toCartItem(modality: ModalityType): CartItem {
        return CartItem(
            this,
            modality.cartFulfillmentType,
            true
        ).apply {
            // The qualified this reads the quantity from the product, not from the CartItem
            // receiver of apply.
            this.setCartQuantity(
                this@FlashSaleProduct.getCartQuantity(modality),
                modality
            )
            this.substitutionPolicy = SubstitutionPolicy.NONE
            // The let block yields Unit, so the elvis branch runs only when couponDetails is null
            // and installs new details.
            this.couponDetails?.let {
                it.flashSaleCoupon = flashSaleCoupon
            } ?: CouponDetails().let {
                it.flashSaleCoupon = flashSaleCoupon
                this.couponDetails = it
            }
        }
    }
}
