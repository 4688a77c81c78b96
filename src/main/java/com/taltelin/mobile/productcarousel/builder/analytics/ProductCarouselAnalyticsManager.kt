/*
 * Turns product carousel user actions into telemetry events. Each fire method builds one event
 * from the product, the carousel's analytics wrapper and current app state (the active modality
 * read through lafSelectors and, for add-to-cart, the basket id from cartHelper), then hands it to
 * telemeter.record. The class holds only constructor-injected values and no mutable state, so the
 * methods can be called in any order. Every call wraps building and recording in runCatching, so
 * an exception from the telemeter, selectors or cart helper is dropped and never reaches the
 * caller.
 */
package com.taltelin.mobile.productcarousel.builder.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.productcarousel.builder.model.ProductCarouselAnalyticsWrapper
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselConfiguration
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Records product carousel analytics events. Failures while recording are swallowed.
 */
@StabilityInferred(parameters = 0)
class ProductCarouselAnalyticsManager @Inject constructor(
    private val telemeter: Telemeter,
    private val lafSelectors: LAFSelectors,
    private val cartHelper: CartHelper
) {

    /**
     * Reports both the modality the caller passes in (selectedModality) and the one lafSelectors
     * reports as active at call time; the two are looked up separately and need not match.
     * newQuantity is passed through unchanged as the event quantity.
     */
    fun fireAddToCartEvent(
        product: EnrichedProduct,
        isInitialAdd: Boolean,
        itemIndex: Int,
        analyticsWrapper: ProductCarouselAnalyticsWrapper,
        configuration: ProductCarouselConfiguration,
        selectedModality: ModalityType,
        newQuantity: Int
    ) {
        // The runCatching result is discarded, so a failure is not logged or retried.
        // getActiveModalityType and getBasketId run inside the block, so their failures are
        // swallowed along with the record call.
        runCatching {
            // itemIndex is shifted to a one-based position here and in the list and view events;
            // for example, the first card, at index 0, is reported as 1.
            telemeter.record(
                ProductCarouselAnalyticsEvent.CarouselAddToCartEvent(
                    componentName = analyticsWrapper.componentName,
                    pageName = analyticsWrapper.pageName,
                    product = product,
                    initialAdd = isInitialAdd,
                    selectedModality = selectedModality,
                    activeModality = getActiveModalityType(lafSelectors),
                    isFromModify = configuration.isFromModify,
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
     * Builds the same event as add-to-cart without a selected modality or basket id. The wrapper's
     * orderId and searchInfo go into fields named orderId and searchInfo rather than orderNumber
     * and searchData.
     */
    fun fireAddToListEvent(
        product: EnrichedProduct,
        isInitialAdd: Boolean,
        itemIndex: Int,
        analyticsWrapper: ProductCarouselAnalyticsWrapper,
        configuration: ProductCarouselConfiguration,
        newQuantity: Int
    ) {
        runCatching {
            telemeter.record(
                ProductCarouselAnalyticsEvent.CarouselAddToListEvent(
                    componentName = analyticsWrapper.componentName,
                    pageName = analyticsWrapper.pageName,
                    product = product,
                    initialAdd = isInitialAdd,
                    activeModality = getActiveModalityType(lafSelectors),
                    isFromModify = configuration.isFromModify,
                    orderId = analyticsWrapper.orderId,
                    quantity = newQuantity,
                    itemIndex = itemIndex + 1,
                    searchInfo = analyticsWrapper.searchInfo,
                    dataClassification = analyticsWrapper.addToListDataClassification
                )
            )
        }
    }

    /**
     * Carries no quantity, initial-add flag or modify flag, only the product, its one-based
     * position and the page context.
     */
    fun fireViewProductEvent(
        product: EnrichedProduct,
        itemIndex: Int,
        analyticsWrapper: ProductCarouselAnalyticsWrapper
    ) {
        runCatching {
            telemeter.record(
                ProductCarouselAnalyticsEvent.CarouselViewProductEvent(
                    componentName = analyticsWrapper.componentName,
                    pageName = analyticsWrapper.pageName,
                    product = product,
                    itemIndex = itemIndex + 1,
                    activeModality = getActiveModalityType(lafSelectors),
                    orderId = analyticsWrapper.orderId,
                    searchData = analyticsWrapper.searchInfo,
                    dataClassification = analyticsWrapper.viewProductDataClassification
                )
            )
        }
    }

    /**
     * Sends only component, page and classification; no product, position or modality is looked
     * up, so lafSelectors and cartHelper are not consulted.
     */
    fun fireSignInStartEvent(analyticsWrapper: ProductCarouselAnalyticsWrapper) {
        runCatching {
            telemeter.record(
                ProductCarouselAnalyticsEvent.CarouselSignInStartEvent(
                    componentName = analyticsWrapper.componentName,
                    pageName = analyticsWrapper.pageName,
                    dataClassification = analyticsWrapper.signInDataClassification
                )
            )
        }
    }
}
