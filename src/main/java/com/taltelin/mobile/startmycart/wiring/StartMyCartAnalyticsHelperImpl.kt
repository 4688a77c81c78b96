package com.taltelin.mobile.startmycart.wiring

import com.taltelin.analytics.scenarios.EspotClick
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselPageScope
import com.taltelin.mobile.espot.analytics.EspotAnalyticsWrapper
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.startmycart.impl.view.StartMyCartAnalyticsHelper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A helper class which is responsible for sending Start My Cart analytics events.
 */
class StartMyCartAnalyticsHelperImpl @Inject constructor(
    private val productCarouselInteractor: ProductCarouselInteractor,
    private val espotAnalyticsWrapper: EspotAnalyticsWrapper
) : StartMyCartAnalyticsHelper {
    /**
     * Update the product data to send analytics events when a user clicks on a product
     *
     * @param product The [CartProduct] being clicked
     * @param position The position of the clicked [CartProduct]
     * @param itemAction The [ItemAction] being performed
     * @param qty New quantity as determined at callsite
     * @param numberOfUnits The amount of units being added to the cart
     * @param modalityType The [ModalityType] of the product
     * @param cartEnabled Whether the cart is enabled
     * @param basketID The ID of the basket associated with the [ProductCarouselPageScope] passed to this method
     */
    override fun updateProductData(
        product: CartProduct,
        position: Int,
        itemAction: ItemAction,
        qty: Int,
        numberOfUnits: Int,
        modalityType: ModalityType,
        cartEnabled: Boolean,
        basketID: String
    ) {
        // Each call builds a new scope with its own Job that is tied to no lifecycle, so nothing
        // cancels it and the method returns before the update runs. Two quick calls may run at the
        // same time or finish in either order, and an exception thrown inside is not caught here.
        CoroutineScope(Dispatchers.Default + Job()).launch {
            // The page scope is built inside the coroutine from the captured arguments, so later
            // calls cannot change it.
            productCarouselInteractor.updateProductData(
                product = product,
                position = position,
                itemAction = itemAction,
                newQuantity = qty,
                numberOfUnits = numberOfUnits,
                pageScope = getProductCarouselScope(cartEnabled, basketID),
                modalityType = modalityType
            )
        }
    }

    /**
     * Update the data to send analytics events when a user clicks on a product
     *
     * @param product The [CartProduct] being clicked
     * @param position The position of the clicked [CartProduct]
     * @param fromWaysToBuy Whether the [product] is being viewed from the Ways To Buy bottom sheet
     * @param cartEnabled Whether the cart is enabled
     * @param basketID The ID of the basket associated with the [ProductCarouselPageScope] passed to this method
     */
    override fun sendViewProductAnalytics(
        product: CartProduct,
        position: Int,
        fromWaysToBuy: Boolean,
        cartEnabled: Boolean,
        basketID: String
    ) {
        // Unlike updateProductData, this runs synchronously on the caller's thread.
        productCarouselInteractor.sendViewProductAnalytics(
            product = product,
            position = position,
            fromWaysToBuy = fromWaysToBuy,
            pageScope = getProductCarouselScope(cartEnabled, basketID)
        )
    }

    /**
     * Send the max quantity reached for a [CartProduct] event to the analytics manager
     *
     * @param cartEnabled Whether the cart is enabled
     * @param basketID The ID of the basket associated with the [ProductCarouselPageScope] passed to this method
     */
    override fun sendMaxQuantityReachedAnalytics(
        cartEnabled: Boolean,
        basketID: String
    ) {
        // Only the page scope is reported; no product or quantity is passed for this event.
        productCarouselInteractor.sendMaxQuantityReachedAnalytics(
            pageScope = getProductCarouselScope(cartEnabled, basketID)
        )
    }

    /**
     * Generates data to account for visibility of Espots. This
     * should be provided when an Espot begins appearing in the scrollable
     * region of the View
     *
     * espot Espot with a tracking ID for API
     * zeroBasedPosition Espot appears in relation to the componentContainer
     */
    override fun sendEspotLoadAnalytics(espot: Espot, zeroBasedPosition: Int) {
        // Calling load analytics from a specific class like this is easier than
        // passing the [appPageName] around
        espotAnalyticsWrapper.sendEspotLoadAnalytics(
            espot = espot,
            appPageName = AppPageName.ProductsStartMyCart,
            zeroBasedPosition = zeroBasedPosition
        )
    }

    /**
     * Generates data to account for the disappearance of an Espot. This
     * should only be provided when an Espot disappears or is replaced.
     *
     * @param espot Espot which has disappeared
     */
    override fun sendEspotEndAnalytics(
        espot: Espot,
        duration: Int
    ) {
        // Calling end analytics from a specific class like this is easier than
        // passing the [appPageName] around
        espotAnalyticsWrapper.sendEspotEndAnalytics(
            espot = espot,
            appPageName = AppPageName.ProductsStartMyCart,
            duration = duration
        )
    }

    /**
     * Send analytics when an Espot in the Carousel format is clicked
     * on from the Favorites screen
     *
     * espot: [Espot] instance from the taped Carousel
     * componentName: Not used; the Espot carousel component name is always reported
     * zeroBasedPosition: The position where this [Espot] appears in relation to the list (from 0 to n)
     */
    override fun sendEspotClickAnalytics(
        espot: Espot,
        componentName: ComponentName,
        zeroBasedPosition: Int,
        usageContext: EspotClick.UsageContext
    ) {
        // Calling click analytics from a specific class like this is easier than
        // passing the [appPageName] around
        espotAnalyticsWrapper.sendEspotClickAnalytics(
            espot = espot,
            appPageName = AppPageName.ProductsStartMyCart,
            componentName = ComponentName.EspotCarousel,
            zeroBasedPosition = zeroBasedPosition,
            usageContext = usageContext
        )
    }

    /**
     * The cart flag picks the page scope, and basketID goes unchanged into both.
     */
    private fun getProductCarouselScope(isCartEnabled: Boolean, basketID: String): ProductCarouselPageScope {
        return if (isCartEnabled) {
            // true reports the event under the Start My Cart home scope.
            ProductCarouselPageScope.HomeScreenStartMyCartScope(basketID)
        } else {
            // false reports the same event under the Start My List scope instead.
            ProductCarouselPageScope.HomeScreenStartMyListScope(basketID)
        }
    }
}
