package com.taltelin.mobile.components.carousel

import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import javax.inject.Inject

/**
 * The cart actions of the product carousels shown inside other lists, such as the products a
 * coupon is good for.
 */
class ProductCarouselInteractor @Inject constructor(
    private val cartHelper: CartHelper
) {
    /** Puts [quantity] of [product] in the [modalityType] cart. */
    suspend fun updateCartQuantity(product: CartProduct, quantity: Int, modalityType: ModalityType) {
        product.setCartQuantity(quantity, modalityType)
        cartHelper.addOrUpdateProductToCart(product, modalityType)
    }
}
