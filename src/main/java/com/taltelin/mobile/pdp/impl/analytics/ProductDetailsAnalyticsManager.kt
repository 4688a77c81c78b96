/*
 * Records product details page analytics events through the injected Telemeter. Each public fire
 * method builds one event from its arguments. Where needed, it adds state read at call time: the
 * active modality from lafSelectors, the modify flag, order id and search info from dataManager,
 * and the basket id from cartHelper. Every body runs inside runCatching and its Result is
 * discarded, so an exception thrown while reading that state, building the event or recording it
 * is dropped and never reaches the caller. The class keeps no mutable state of its own, so the
 * methods can be called in any order.
 */
package com.taltelin.mobile.pdp.impl.analytics

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsEvents.NonFatalExcept
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsEvents.PDPAddToCartEvent
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsEvents.PDPAddToListEvent
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsEvents.PDPPageInitEvent
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsEvents.PDPRemoveFromCartEvent
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsEvents.PDPStartNavigateEvent
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsEvents.PDPViewInfoEvent
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsEvents.PDPViewProductEvent
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsEvents.PdpClipCouponEvent
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsEvents.PdpEngageWithModalityDrawerEvent
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsEvents.PdpViewCouponEvent
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsEvents.SignInEvent
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Product Details Analytics Manager.
 */
class ProductDetailsAnalyticsManager @Inject constructor(
    private val telemeter: Telemeter,
    private val lafSelectors: LAFSelectors,
    private val dataManager: ProductDetailsDataManager,
    private val cartHelper: CartHelper
) {

    /**
     * Records a page init event tagged with the products detail page name.
     */
    fun fireInitAppEvent() {
        runCatching {
            telemeter.record(PDPPageInitEvent(AppPageName.ProductsDetail))
        }
    }

    /**
     * Records the same init event type, but tagged with the review and rating page name instead of
     * the products detail one.
     */
    fun fireInitAppEventForReview() {
        runCatching {
            telemeter.record(PDPPageInitEvent(AppPageName.ProductsReviewRating))
        }
    }

    /**
     * Sends both the modality the user picked and the active modality read from lafSelectors at
     * call time, so the two can differ in the recorded event.
     */
    fun fireAddToCartEvent(
        source: ComponentSource,
        product: EnrichedProduct,
        isInitialAdd: Boolean,
        selectedModalityType: ModalityType,
        quantity: Int,
        itemIndex: Int?
    ) {
        runCatching {
            val activeModalityType = getActiveModalityType(lafSelectors)
            // All context values are read before the event is built, so the event reflects state
            // at the moment of the call.
            val fromModify = dataManager.isFromModify()
            val orderId = dataManager.getOrderId()
            val basketId = cartHelper.getBasketId()
            // Search info is attached only when the source reports that it includes it; otherwise
            // null is sent as searchData.
            val searchInfo = dataManager.getSearchInfo().takeIf { source.includeSearchInfo() }
            // Converts the zero-based position to one-based, so 2 becomes 3; a null index stays
            // null.
            val itemIndexOneBased = itemIndex.getItemIndexOneBased()

            telemeter.record(
                PDPAddToCartEvent(
                    source = source,
                    product = product,
                    initialAdd = isInitialAdd,
                    selectedModality = selectedModalityType,
                    activeModality = activeModalityType,
                    isFromModify = fromModify,
                    orderNumber = orderId,
                    quantity = quantity,
                    baskedId = basketId,
                    searchData = searchInfo,
                    itemIndex = itemIndexOneBased
                )
            )
        }
    }

    /**
     * Passes quantity and numberOfUnits through unchanged, and reads the active modality at call
     * time; no order, basket or search context is included.
     */
    fun fireRemoveFromCartEvent(
        source: ComponentSource,
        product: EnrichedProduct,
        quantity: Int,
        numberOfUnits: Int
    ) {
        runCatching {
            telemeter.record(
                PDPRemoveFromCartEvent(
                    source = source,
                    activeModality = getActiveModalityType(lafSelectors),
                    product = product,
                    quantity = quantity,
                    numberOfUnits = numberOfUnits
                )
            )
        }
    }

    /**
     * Mirrors add to cart but carries no selected modality, basket id or search info; the modify
     * flag and order id still come from dataManager.
     */
    fun fireAddToListEvent(
        source: ComponentSource,
        product: EnrichedProduct,
        isInitialAdd: Boolean,
        quantity: Int,
        itemIndex: Int?
    ) {
        runCatching {
            telemeter.record(
                PDPAddToListEvent(
                    source = source,
                    product = product,
                    initialAdd = isInitialAdd,
                    activeModality = getActiveModalityType(lafSelectors),
                    isFromModify = dataManager.isFromModify(),
                    orderId = dataManager.getOrderId(),
                    quantity = quantity,
                    itemIndex = itemIndex.getItemIndexOneBased()
                )
            )
        }
    }

    /**
     * itemIndex is non-null here, so the one-based conversion always yields a number; for example,
     * 0 is sent as 1.
     */
    fun fireViewProduct(
        source: ComponentSource,
        itemIndex: Int,
        product: EnrichedProduct
    ) {
        runCatching {
            telemeter.record(
                PDPViewProductEvent(
                    source = source,
                    itemIndex = itemIndex.getItemIndexOneBased() ?: 0,
                    product = product,
                    activeModality = getActiveModalityType(lafSelectors),
                    orderId = dataManager.getOrderId()
                )
            )
        }
    }

    /**
     * Records a coupon clip with the coupon, the product and the active modality at call time.
     */
    fun fireClipCoupon(
        coupon: Coupon,
        product: EnrichedProduct
    ) {
        runCatching {
            telemeter.record(
                PdpClipCouponEvent(
                    coupon = coupon,
                    product = product,
                    activeModality = getActiveModalityType(lafSelectors)
                )
            )
        }
    }

    /**
     * Carries the same fields as the clip event, but records that the coupon was viewed rather
     * than clipped.
     */
    fun fireViewCouponEvent(coupon: Coupon, product: EnrichedProduct) {
        runCatching {
            telemeter.record(
                PdpViewCouponEvent(
                    coupon = coupon,
                    product = product,
                    activeModality = getActiveModalityType(lafSelectors)
                )
            )
        }
    }

    /**
     * SignInEvent is recorded as a single object with no arguments.
     */
    fun fireStartSignInEvent() {
        runCatching {
            telemeter.record(SignInEvent)
        }
    }

    /**
     * The count of available modalities is passed through as given, and itemIndex is made
     * one-based, with null kept as null.
     */
    fun fireEngageModalityDrawer(
        action: EngageModalityDrawerAction,
        product: EnrichedProduct,
        numberOfModalitiesAvailable: Int,
        itemIndex: Int?
    ) {
        runCatching {
            telemeter.record(
                PdpEngageWithModalityDrawerEvent(
                    action = action,
                    product = product,
                    numberOfModalitiesAvailable = numberOfModalitiesAvailable,
                    itemIndex = itemIndex.getItemIndexOneBased()
                )
            )
        }
    }

    /**
     * destination may be null and is passed through unchanged as the event's url link.
     */
    fun fireStartNavigateEvent(
        usageContext: String,
        destination: String?
    ) {
        runCatching {
            telemeter.record(
                PDPStartNavigateEvent(
                    usageContext = usageContext,
                    urlLink = destination
                )
            )
        }
    }

    /**
     * The basket id is read from cartHelper when the event is fired, not when the info component
     * was opened.
     */
    fun fireViewInfoEvent(
        infoComponent: ViewInfoComponent,
        product: EnrichedProduct
    ) {
        runCatching {
            telemeter.record(
                PDPViewInfoEvent(
                    infoComponent = infoComponent,
                    product = product,
                    basketId = cartHelper.getBasketId()
                )
            )
        }
    }

    /**
     * The non-fatal report is guarded like the other methods, so a failing telemeter cannot raise
     * a second exception from here.
     */
    fun fireNonFatalExcept(
        message: String,
        exception: Exception
    ) {
        runCatching {
            telemeter.record(NonFatalExcept(message, exception))
        }
    }

    /**
     * Adds one when the receiver is present and returns null otherwise; for example, 0 gives 1 and
     * null gives null.
     */
    private fun Int?.getItemIndexOneBased() = this?.plus(1)
}
