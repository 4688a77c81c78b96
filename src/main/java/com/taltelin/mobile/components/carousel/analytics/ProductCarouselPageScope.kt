package com.taltelin.mobile.components.carousel.analytics

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.productmanager.analytics.ProductAnalytic

/** The page that a product carousel is shown on, with the basket that its products go into. */
sealed class ProductCarouselPageScope(val basketId: String) {

    /** Start my cart on the home screen. */
    class HomeScreenStartMyCartScope(basketId: String) : ProductCarouselPageScope(basketId), ProductCarouselScopeWithProductAnalytic

    /** Start my list on the home screen. */
    class HomeScreenStartMyListScope(basketId: String) : ProductCarouselPageScope(basketId), ProductCarouselScopeWithProductAnalytic
}

/** A carousel page whose products carry, to the page they open, where they were picked. */
interface ProductCarouselScopeWithProductAnalytic {
    val basketId: String

    /** The product at [position] of the carousel, in the page's fulfillable basket. */
    fun buildProductAnalytic(position: Int, product: CartProduct): ProductAnalytic =
        ProductAnalytic.Builder()
            .withItemPosition(position)
            .withBasketId(basketId)
            .withBasketType(BasketType.FULFILLABLE)
            .withMonetizationDetails(product.monetizationDetails)
            .build()
}
