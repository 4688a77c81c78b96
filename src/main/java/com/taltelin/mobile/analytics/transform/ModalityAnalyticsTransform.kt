package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.scenarios.ModifyOrder
import com.taltelin.analytics.definitions.MetaData
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.modality.ModalityType

/**
 * Turns the app's modalities into the values that analytics records carry.
 */
object ModalityAnalyticsTransform {

    /** The modify order fulfillment method of a modality. */
    fun toAnalyticsModifyOrderFulfillmentMethod(modalityType: ModalityType): ModifyOrder.FulfillmentMethod =
        when (modalityType) {
            ModalityType.DELIVERY -> ModifyOrder.FulfillmentMethod.Delivery
            ModalityType.SHIP -> ModifyOrder.FulfillmentMethod.Ship
            else -> ModifyOrder.FulfillmentMethod.Pickup
        }

    /** The metadata's modality type for [modalityType]. */
    fun toAnalyticsMetaDataModalityType(modalityType: ModalityType): MetaData.ModalityType =
        when (modalityType) {
            ModalityType.PICKUP -> MetaData.ModalityType.Pickup
            ModalityType.DELIVERY -> MetaData.ModalityType.Delivery
            ModalityType.SHIP -> MetaData.ModalityType.Ship
            ModalityType.IN_STORE -> MetaData.ModalityType.InStore
        }

    /** The modality an accepted product was chosen for, as the accept-and-continue record says it. */
    fun toAnalyticsAcceptAndContinueProductModalitySelected(modalityType: ModalityType): String =
        modalityType.toAnalyticsObjectProductModality()

    /** The fulfillment basket of an add to cart: [basketId] in [modalityType]. */
    fun toFulfillmentBasketIDType(modalityType: ModalityType, basketId: String): FulfillmentBasketIDType =
        modalityType.toFulfillmentBasketIDType(basketId)
}
