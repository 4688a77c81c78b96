/*
 * Records complement carousel add-to-cart and add-to-list actions as telemetry events. Both
 * methods copy the page, component, order and search details from the carousel's analytics
 * wrapper. They add the active modality read through the LAF selectors and pass the event to the
 * telemeter. Any exception while building or recording the event is caught and discarded, so a
 * telemetry failure does not reach the caller.
 */
package com.taltelin.mobile.search.view.complementCarousel

import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.productcarousel.builder.model.ProductCarouselAnalyticsWrapper
import com.taltelin.telemetry.Telemeter

import javax.inject.Inject

class ComplementCarouselAnalyticsManager @Inject constructor(
    private val telemeter: Telemeter,
    private val lafSelectors: LAFSelectors,
    private val cartHelper: CartHelper,
) {

    /**
     * Besides the shared wrapper fields, the cart event carries the parent product, the chosen
     * modality and the current basket id from the cart helper.
     */
    fun fireAddToCartEvent(
        parentProduct: EnrichedProduct,
        product: EnrichedProduct,
        isInitialAdd: Boolean,
        itemIndex: Int,
        analyticsWrapper: ProductCarouselAnalyticsWrapper,
        isFromModify: Boolean,
        selectedModality: ModalityType,
        newQuantity: Int,
    ){
        runCatching {
            // The event's item index is one-based, so a zero-based itemIndex of 0 is reported as
            // 1.
            telemeter.record(
                ComplementCarouselAnalyticsEvent.CarouselAddToCartEvent(
                    componentName = analyticsWrapper.componentName,
                    pageName = analyticsWrapper.pageName,
                    parentProduct = parentProduct,
                    product = product,
                    initialAdd = isInitialAdd,
                    selectedModality = selectedModality,
                    activeModality = getActiveModalityType(lafSelectors),
                    isFromModify = isFromModify,
                    orderNumber = analyticsWrapper.orderId,
                    quantity = newQuantity,
                    baskedId = cartHelper.getBasketId(),
                    searchData = analyticsWrapper.searchInfo,
                    itemIndex = itemIndex + 1,
                    dataClassification = analyticsWrapper.addToCartDataClassification
                )
            )
        }
    }

    /**
     * Sends the list variant, which has no parent product, selected modality or basket id, and
     * uses the wrapper's add-to-list data classification.
     */
    fun fireAddToListEvent(
        product: EnrichedProduct,
        isInitialAdd: Boolean,
        itemIndex: Int,
        analyticsWrapper: ProductCarouselAnalyticsWrapper,
        isFromModify: Boolean,
        newQuantity: Int,
    ){
        runCatching {
            // newQuantity becomes the event quantity, and itemIndex is shifted by one as in the
            // cart event.
            telemeter.record(
                ComplementCarouselAnalyticsEvent.CarouselAddToListEvent(
                    componentName = analyticsWrapper.componentName,
                    pageName = analyticsWrapper.pageName,
                    product = product,
                    initialAdd = isInitialAdd,
                    activeModality = getActiveModalityType(lafSelectors),
                    isFromModify = isFromModify,
                    orderId = analyticsWrapper.orderId,
                    quantity = newQuantity,
                    itemIndex = itemIndex + 1,
                    searchInfo = analyticsWrapper.searchInfo,
                    dataClassification = analyticsWrapper.addToListDataClassification
                )
            )
        }
    }
}
