/*
 * Writes a complement carousel product's new quantity to the shopping list or cart through
 * CartAndListHelper and then, if asked, reports the change to ComplementCarouselAnalyticsManager.
 * Each public suspend method does the write first and keeps the helper's Boolean result as
 * isInitialAdd. Only then does it build the analytics call, so the event reflects whether the
 * write was a first add or an update. Cart writes need a modality: an explicit argument wins,
 * otherwise the active one is read from LAFSelectors. The private fire methods drop the event when
 * no analytics wrapper is given.
 */
package com.taltelin.mobile.search.view.complementCarousel

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.productcarousel.builder.model.ProductCarouselAnalyticsWrapper
import com.taltelin.mobile.productcarousel.builder.util.CartAndListHelper
import javax.inject.Inject

/**
 * Adds or updates complement carousel products in the cart or list and fires the matching analytics.
 */
class ComplementCarouselManager @Inject constructor(
    private val cartAndListHelper: CartAndListHelper,
    private val lafSelectors: LAFSelectors,
    private val carouselAnalyticsManager: ComplementCarouselAnalyticsManager
) {

    /**
     * Helper method to add or update an item in the list.
     */
    suspend fun addOrUpdateList(
        product: EnrichedProduct,
        index: Int,
        newQuantity: Int,
        fireAnalytics: Boolean,
        isFromModify: Boolean,
        productCarouselAnalyticsWrapper: ProductCarouselAnalyticsWrapper
    ) {
        // The helper's Boolean result is kept as isInitialAdd and is the only outcome of the write
        // that reaches the analytics event; the write completes before any event is fired.
        val isInitialAdd = cartAndListHelper
            .addOrUpdateShoppingListItem(
                product = product,
                newQuantity = newQuantity
            )
        // With fireAnalytics false the list is still updated; only the event is skipped.
        if (fireAnalytics) {
            fireAddToListEvent(
                product = product,
                isInitialAdd = isInitialAdd,
                index = index,
                newQuantity = newQuantity,
                isFromModify = isFromModify,
                analyticsWrapper = productCarouselAnalyticsWrapper
            )
        }
    }

    /**
     * Helper method to add or update an item in the cart.
     */
    suspend fun addOrUpdateCart(
        parentProduct: EnrichedProduct,
        product: EnrichedProduct,
        index: Int,
        newQuantity: Int,
        fireAnalytics: Boolean,
        modalityType: ModalityType? = null,
        isFromModify: Boolean,
        productCarouselAnalyticsWrapper: ProductCarouselAnalyticsWrapper
    ) {
        // A caller-supplied modalityType overrides the active one; passing null, the default,
        // makes the cart write use whatever getActiveModalityType reads from lafSelectors at this
        // moment.
        val activeModalityType = modalityType ?: getActiveModalityType(lafSelectors)
        val isInitialAdd = cartAndListHelper.addOrUpdateCartQuantity(
            newQuantity = newQuantity,
            product = product,
            modalityType = activeModalityType
        )

        if (fireAnalytics) {
            // The original nullable modalityType is forwarded here, not activeModalityType;
            // fireAddToCartEvent applies the same null fallback itself, so the event's modality is
            // resolved a second time.
            fireAddToCartEvent(
                parentProduct = parentProduct,
                product = product,
                isInitialAdd = isInitialAdd,
                index = index,
                newQuantity = newQuantity,
                modalityType = modalityType,
                isFromModify = isFromModify,
                analyticsWrapper = productCarouselAnalyticsWrapper
            )
        }
    }

    /**
     * See [ComplementCarouselAnalyticsManager.fireAddToListEvent] .
     */
    private fun fireAddToListEvent(
        product: EnrichedProduct,
        isInitialAdd: Boolean,
        index: Int,
        newQuantity: Int,
        isFromModify: Boolean,
        analyticsWrapper: ProductCarouselAnalyticsWrapper?
    ) {
        // A null wrapper silently drops the event; inside this check the wrapper is passed on as
        // non-null.
        if (analyticsWrapper != null) {
            carouselAnalyticsManager.fireAddToListEvent(
                product = product,
                isInitialAdd = isInitialAdd,
                itemIndex = index,
                analyticsWrapper = analyticsWrapper,
                isFromModify = isFromModify,
                newQuantity = newQuantity
            )
        }
    }

    /**
     * See [ComplementCarouselAnalyticsManager.fireAddToCartEvent] .
     */
    private fun fireAddToCartEvent(
        parentProduct: EnrichedProduct,
        product: EnrichedProduct,
        isInitialAdd: Boolean,
        index: Int,
        newQuantity: Int,
        modalityType: ModalityType? = null,
        isFromModify: Boolean,
        analyticsWrapper: ProductCarouselAnalyticsWrapper?
    ) {
        if (analyticsWrapper != null) {
            carouselAnalyticsManager.fireAddToCartEvent(
                parentProduct = parentProduct,
                product = product,
                isInitialAdd = isInitialAdd,
                itemIndex = index,
                analyticsWrapper = analyticsWrapper,
                isFromModify = isFromModify,
                selectedModality = modalityType ?: getActiveModalityType(lafSelectors),
                newQuantity = newQuantity
            )
        }
    }
}
