package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics

import android.content.Context
import com.taltelin.analytics.scenarios.EngageModalityDrawer
import com.taltelin.mobile.analytics.events.EngageModalityDrawerEvent
import com.taltelin.mobile.analytics.events.MaxQuantityReachedEvent
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyPageName
import com.taltelin.mobile.analytics.transform.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.purchasehistory.analytics.PurchaseDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events.NavigateToViewOrderDetailsEvent
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events.PurchaseDetailsAnalyticEvent
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events.ReturnFromReturnsEvent
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Class for tracking analytics for the purchase details flow.
 *
 */
class PurchaseDetailsAnalytics @Inject constructor(
    private val cartHelper: CartHelper,
    private val lafSelectors: LAFSelectors,
    private val telemeter: Telemeter,
    private val context: Context
) {
    /**
     * Re-read from the selectors on every access and never cached, so two reads in one call can
     * give different modalities.
     */
    private val modalityType
        get() = lafSelectors.getActiveModalityType()

    /**
     * Looked up when an event is built, so the cart event carries the fulfillable basket as it is
     * at that moment.
     */
    private val basketID
        get() = cartHelper.getBasketId(BasketType.FULFILLABLE)

    /**
     * On Click add to calendar button.
     */
    fun sendAddToCalendar() {
        telemeter.record(PurchaseDetailsAnalyticEvent.AddToCalendarEvent)
    }

    /**
     * On navigate to refunds.
     */
    fun navigateToRefund() {
        telemeter.record(PurchaseDetailsAnalyticEvent.NavigateToRefundsEvent)
    }

    /**
     * Track adding to cart or list.
     * @param action The click action of an item, if it's [ItemAction.LIST_INCREMENT] then it should be added to list.
     * If it's [ItemAction.CART_INCREMENT], then it should be added to cart. Else, do nothing.
     * @param status Fulfillment type and current status of the order (active, canceled, etc...).
     * @param product The product that will be added to cart or list.
     * @param initialAdd Whether or not the item is freshly added.
     * @param modality The current modality type for the app.
     * @param position The position of the product.
     * @param orderID The id of the order detail that is linked to the product.
     * @param quantity The number of items that have been purchased for the given product.
     * @param numberOfLists the number of lists that item was added to the action was triggered.
     */
    fun sendAddToCartOrList(
        action: ItemAction,
        status: OrderStatus,
        product: EnrichedProduct,
        initialAdd: Boolean,
        modality: ModalityType,
        position: Int,
        orderID: String?,
        quantity: Int,
        numberOfLists: Int
    ) {
        // Only cart and list increments are tracked. Decrements and any other action record
        // nothing.
        when (action) {
            // The cart event carries the basket ID, while the list event carries the number of
            // lists instead.
            ItemAction.CART_INCREMENT -> telemeter.record(
                PurchaseDetailsAnalyticEvent.AddToCartEvent(
                    status = status,
                    product = product,
                    initialAdd = initialAdd,
                    modalityType = modality,
                    position = position,
                    orderID = orderID,
                    quantity = quantity,
                    basketID = basketID
                )
            )

            ItemAction.LIST_INCREMENT -> telemeter.record(
                PurchaseDetailsAnalyticEvent.AddToListEvent(
                    status = status,
                    product = product,
                    initialAdd = initialAdd,
                    modalityType = modality,
                    position = position,
                    orderID = orderID,
                    quantity = quantity,
                    numberOfLists = numberOfLists
                )
            )

            else -> Unit
        }
    }

    /**
     * On navigate to PDP.
     * @param status Fulfillment type and current status of the order (active, canceled, etc...).
     */
    fun sendNavigateToPdp(
        status: OrderStatus,
        product: EnrichedProduct,
        position: Int,
        orderID: String
    ) {
        // The navigation event is always recorded first. The drawer event below is recorded in
        // addition to it, never in place of it.
        telemeter.record(
            PurchaseDetailsAnalyticEvent.NavigateToProductDetails(
                status = status,
                product = product,
                position = position,
                orderID = orderID,
                modalityType = modalityType
            )
        )

        // The `!= true` makes a null fulfillment list count the same as one that lacks the active
        // modality, so both record the modality drawer event.
        if (product.fulfillmentOptions?.contains(modalityType.value) != true) {
            telemeter.record(
                EngageModalityDrawerEvent(
                    status.getAnalyticsLegacyPageName(),
                    product,
                    position,
                    ComponentName.OrderDetails,
                    engagementActivity = EngageModalityDrawer.EngagementActivity.SelectModality,
                    dataClassification = EngageModalityDrawer.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            )
        }
    }

    /**
     * On navigate to order details.
     */
    fun sendNavigateToOrderDetails(details: PurchaseDetails, scope: PurchaseDetailsAnalyticScope) {
        // shipmentPackages is the size of the shipments list, so an order with no shipments reports
        // 0.
        telemeter.record(
            NavigateToViewOrderDetailsEvent(
                scope = scope,
                purchaseType = details.purchaseType,
                status = details.status,
                modifiable = details.modifiable,
                shipmentPackages = details.shipmentsList.size
            )
        )
    }

    /**
     * On successful return from refunds.
     */
    fun sendReturnFromRefund(packageCount: Int) {
        // packageCount is passed through unchanged. No range is enforced here.
        telemeter.record(ReturnFromReturnsEvent(packageCount))
    }

    /**
     * Uses the legacy page name, unlike the customer support event, which uses the newer page
     * name.
     */
    fun sendMaxQuantityReachedAnalytics(status: OrderStatus) {
        telemeter.record(
            MaxQuantityReachedEvent(
                ComponentName.OrderDetails,
                status.getAnalyticsLegacyPageName()
            )
        )
    }

    /**
     * Navigate to In store survey
     */
    fun sendNavigateToInStoreSurvey(surveyLink: String) {
        telemeter.record(
            PurchaseDetailsAnalyticEvent.NavigateToInStoreSurvey(surveyLink = surveyLink)
        )
    }

    fun sendNavigateToDeliveryRating(rating: Int) {
        telemeter.record(
            PurchaseDetailsAnalyticEvent.NavigateToDeliveryRating(rating = rating)
        )
    }

    /**
     * usageContext comes from the newer page-name mapping, not the legacy one used by the drawer
     * and max-quantity events.
     */
    fun sendNavigateToCustomerSupport(orderStatus: OrderStatus) {
        telemeter.record(
            PurchaseDetailsAnalyticEvent.NavigateToCustomerSupport(
                pageName = orderStatus.getAnalyticsPageName()
            )
        )
    }

    fun sendNavigateToCheckIn() {
        telemeter.record(
            PurchaseDetailsAnalyticEvent.NavigateToCheckIn
        )
    }

    fun sendNavigateToOnMyWay() {
        telemeter.record(
            PurchaseDetailsAnalyticEvent.NavigateToOnMyWay
        )
    }

    fun navigateToModify() {
        telemeter.record(
            PurchaseDetailsAnalyticEvent.NavigateToModify
        )
    }

    fun navigateToReceiptImage() {
        telemeter.record(
            PurchaseDetailsAnalyticEvent.NavigateToReceiptImage
        )
    }

    fun navigateToVendorInbox() {
        telemeter.record(
            PurchaseDetailsAnalyticEvent.NavigateToVendorInbox
        )
    }

    fun navigateToSubsReview() {
        telemeter.record(
            PurchaseDetailsAnalyticEvent.NavigateToSubsReview
        )
    }

    fun errorOnFetch(
        status: OrderStatus,
        endpoint: String,
        code: String?,
        throwable: Throwable?
    ) {
        // The message is always the localized generic error string from the app resources, never
        // the throwable's message. The code and throwable may both be null.
        telemeter.record(
            PurchaseDetailsAnalyticEvent.ErrorOnFetch(
                status,
                context.getString(R.string.common_generic_error_message),
                endpoint,
                code,
                throwable
            )
        )
    }
}
