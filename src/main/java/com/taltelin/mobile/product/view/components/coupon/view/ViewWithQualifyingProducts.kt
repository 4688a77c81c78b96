package com.taltelin.mobile.product.view.components.coupon.view

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.view.ViewWithQualifyingProductActions
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.model.ProductCarouselAdapterModel
import com.taltelin.mobile.product.view.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * Interface for Views for Offers which have qualifying products. Allows these
 * Views to conform to the [ViewWithQualifyingProductActions], as well as propagate Lambdas and
 * interactions to the underlying
 * [ProductCarouselAdapter.ProductCarouselActionListener]
 */
interface ViewWithQualifyingProducts :
    ProductCarouselAdapter.ProductCarouselActionListener<CartProduct>, ViewWithQualifyingProductActions {

    /** Product carousel component data */
    abstract var noQualifyingProductsText: CharSequence?

    /** Product carousel component data */
    abstract var noQualifyingProductsTextVisible: Boolean

    /** Product carousel component data */
    abstract var qualifyingProductsVisible: Boolean

    /** Product carousel component data */
    abstract fun setMaxQuantityReachedListener(setMaxQuantityReachedListener: () -> Unit)

    /** Product carousel component data */
    abstract fun setQualifyingProductOnClickListener(
        qualifyingProductOnCLickListener:
            (
                product: EnrichedProduct,
                position: Position,
                isIngredient: Boolean
            ) -> Unit
    )

    /** Product carousel component data */
    abstract fun updateProductCarouselAdapter(
        carouselComponentAdapterModel: ProductCarouselAdapterModel<CartProduct>
    )

    /** Product carousel component data */
    abstract fun setQualifyingProductActionListener(
        productActionListener:
            (
                cartProduct: CartProduct,
                position: Position,
                actionType: ItemAction,
                quantity: Int,
                modalityType: ModalityType
            ) -> Unit
    )

    /** Product carousel component data */
    abstract fun setViewAllOnClickListener(viewAllClickListener: () -> Unit)
}
