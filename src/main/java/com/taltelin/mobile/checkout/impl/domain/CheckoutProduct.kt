/*
 * Wraps a cart item with its checkout service line item so the product view shows checkout prices.
 * getProductViewModel makes the quantity read-only and builds a CheckoutProductPriceModel from the
 * regular and promotion price strings.
 */
package com.taltelin.mobile.checkout.impl.domain

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.service.domain.CheckoutResponse
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.ModalityType
import java.util.Locale

class CheckoutProduct(
    val cartItem: CartItem,
    private val checkoutLineItem: CheckoutResponse.LineItem,
) : CartItem(cartItem, cartItem) {

    /** The product's Prop 65 warning as the checkout service sends it, or null when it has none. */
    val prop65Warning: String?
        get() = checkoutLineItem.cart.product?.prop65WarningNotice

    override fun getProductViewModel(currentModality: ModalityType): ProductViewModel {
        return ProductViewModel.Builder(this, currentModality)
            .withReadOnlyQty(cartItem.cartQuantity.toString())
            .withPriceModel(
                CheckoutProductPriceModel(
                    price = getRegularPrice(),
                    promotionPrice = getPromoPrice()
                )
            )
            .build()
    }

    private fun getRegularPrice(): String {
        // Uses the validated regular price, and falls back to the line item's final amount when
        // that gives null.
        val price =
            checkoutLineItem.validatedPrice?.regular.toCostValue()
                ?: checkoutLineItem.finalPrice.amount.toCostValue()
        // Locale.US keeps a period as the decimal separator, so 3.5 becomes "$3.50".
        return "\$%.2f".format(Locale.US, price)
    }

    private fun getPromoPrice(): String? {
        // A promotion price exists only when the final price has an offer code, and it is then the
        // final amount.
        val price =
            checkoutLineItem.finalPrice.offerCode?.let {
                checkoutLineItem.finalPrice.amount.toCostValue()
            }
        return price?.let {
            "\$%.2f".format(Locale.US, price)
        }
    }
}
