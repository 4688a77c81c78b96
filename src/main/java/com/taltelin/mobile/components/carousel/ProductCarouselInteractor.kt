package com.taltelin.mobile.components.carousel

import com.taltelin.analytics.scenarios.AddToCart
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analytics.events.MaxQuantityReachedEvent
import com.taltelin.mobile.analytics.events.ViewProductAnalyticsEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselPageScope
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcarousel.builder.analytics.ProductCarouselAnalyticsEvent
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * The cart actions of the product carousels shown inside other lists, such as the products a
 * coupon is good for.
 */
class ProductCarouselInteractor @Inject constructor(
    private val cartHelper: CartHelper,
    private val telemeter: Telemeter
) {
    /** Puts [quantity] of [product] in the [modalityType] cart. */
    suspend fun updateCartQuantity(product: CartProduct, quantity: Int, modalityType: ModalityType) {
        product.setCartQuantity(quantity, modalityType)
        cartHelper.addOrUpdateProductToCart(product, modalityType)
    }

    /**
     * Keeps [newQuantity] on the [product] as its [modalityType] quantity (the cart itself is not
     * changed) and reports an add to the cart on the [pageScope]'s page.
     */
    fun updateProductData(
        product: CartProduct,
        position: Int,
        itemAction: ItemAction,
        newQuantity: Int,
        numberOfUnits: Int,
        pageScope: ProductCarouselPageScope,
        modalityType: ModalityType
    ) {
        val initialAdd = product.getCartQuantity(modalityType) == 0
        product.setCartQuantity(newQuantity, modalityType)
        if (itemAction != ItemAction.CART_INCREMENT) return
        telemeter.record(
            ProductCarouselAnalyticsEvent.CarouselAddToCartEvent(
                componentName = pageScope.componentName.value,
                pageName = pageScope.appPageName,
                product = product,
                initialAdd = initialAdd,
                selectedModality = modalityType,
                activeModality = modalityType,
                isFromModify = false,
                quantity = numberOfUnits,
                baskedId = pageScope.basketId,
                searchData = null,
                itemIndex = position,
                dataClassification = AddToCart.DataClassification.HighlyPrivateLinkedPersonalInformation
            )
        )
    }

    /** Reports that the shopper opened [product], listed at [position] on the [pageScope]'s page. */
    fun sendViewProductAnalytics(product: CartProduct, position: Int, fromWaysToBuy: Boolean, pageScope: ProductCarouselPageScope) {
        val component = when (pageScope) {
            is ProductCarouselPageScope.HomeScreenStartMyCartScope -> ViewProductComponent.StartMyCart(position)
            is ProductCarouselPageScope.HomeScreenStartMyListScope -> ViewProductComponent.StartMyList(position)
        }
        val componentName = if (fromWaysToBuy) "ways to buy" else pageScope.componentName.value
        telemeter.record(
            ViewProductAnalyticsEvent.ViewProductEvent(product, null, componentName, position, pageScope.appPageName, component)
        )
    }

    /** Reports that the shopper tried to add more of a product than its limit on the [pageScope]'s page. */
    fun sendMaxQuantityReachedAnalytics(pageScope: ProductCarouselPageScope) {
        telemeter.record(MaxQuantityReachedEvent(pageScope.componentName, pageScope.appPageName.analyticsPageName))
    }

    private val ProductCarouselPageScope.componentName: ComponentName
        get() = when (this) {
            is ProductCarouselPageScope.HomeScreenStartMyCartScope -> ComponentName.StartMyCart
            is ProductCarouselPageScope.HomeScreenStartMyListScope -> ComponentName.StartMyList
        }

    private val ProductCarouselPageScope.appPageName: AppPageName
        get() = when (this) {
            is ProductCarouselPageScope.HomeScreenStartMyCartScope -> AppPageName.ProductsStartMyCart
            is ProductCarouselPageScope.HomeScreenStartMyListScope -> AppPageName.ProductsStartMyList
        }
}
