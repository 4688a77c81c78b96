package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.ModifyOrderProduct
import com.taltelin.analytics.scenarios.ModifyOrder
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType

/** The order events' analytics values of a past purchase. */
object TransformPurchaseHistoryPurchaseAnalyticsTransform {

    /** The order's items as cancelled: each at its line price, EBT-eligible as its product is. */
    fun analyticsModifyOrderProductForCancelOrder(details: PurchaseDetails): List<ModifyOrderProduct> =
        details.items.map { ModifyOrderProduct(it.unitPrice * it.quantity, it.product?.isEbtItem == true) }

    /** The modality in which the order is handed off. */
    fun toModalityType(details: PurchaseDetails): ModalityType = when (details.purchaseType) {
        PurchaseType.Delivery, PurchaseType.Instacart -> ModalityType.DELIVERY
        PurchaseType.Ship -> ModalityType.SHIP
        PurchaseType.InStore, PurchaseType.Fuel -> ModalityType.IN_STORE
        PurchaseType.Pickup -> ModalityType.PICKUP
    }

    /** The service that delivers the order; none for orders picked up or bought in store. */
    fun getAnalyticsDeliveryService(purchaseType: PurchaseType): ModifyOrder.DeliveryService? = when (purchaseType) {
        PurchaseType.Instacart -> ModifyOrder.DeliveryService.Instacartdelivery
        PurchaseType.Delivery, PurchaseType.Ship -> ModifyOrder.DeliveryService.Homedelivery
        PurchaseType.Pickup, PurchaseType.InStore, PurchaseType.Fuel -> null
    }
}

/** The legacy modify order fulfillment value of the order's modality. */
fun toModifyOrderFulfillment(details: PurchaseDetails): String =
    TransformPurchaseHistoryPurchaseAnalyticsTransform.toModalityType(details).toAnalyticsObjectProductModality()
