package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.DisplayAlertProduct
import com.taltelin.analytics.definitions.ModifyOrderProduct
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.OrderItem

/*
 * The order events' analytics values of cart and order items. The behavioral records'
 * product definitions hold no attributes, so only the submitted products carry their values.
 */

object TransformCheckoutCheckoutAnalyticsDefinitionTransform {

    /** The submitted cart item in its own modality, for the legacy scenario. */
    fun toLegacySubmitOrderProduct(item: CartItem, shippingOptions: List<ShipQuoteOptionWrapper>): AnalyticsProductValues =
        item.toAnalyticsContinueCheckoutProduct(shippingOptions)

    /** The submitted cart item in its own modality. */
    fun toSubmitOrderProduct(item: CartItem, shippingOptions: List<ShipQuoteOptionWrapper>): AnalyticsProductValues =
        item.toAnalyticsContinueCheckoutProduct(shippingOptions)
}

fun getAnalyticsAllowSubstitutes(item: CartItem): Boolean = item.allowSubstitutes

fun getAnalyticsSpecialInstructions(item: CartItem): String? = item.specialInstructions

@Suppress("UNUSED_PARAMETER")
fun CartItem.toAnalyticsDisplayAlertProduct(quantity: Int, modality: ModalityType): DisplayAlertProduct =
    DisplayAlertProduct()

/**
 * An original order item against its [chosenOrderItem] in the modified order (null when the
 * item is new or removed).
 */
@Suppress("UNUSED_PARAMETER")
fun OrderItem.toAnalyticsModifyOrderProduct(
    modalityType: ModalityType,
    chosenOrderItem: OrderItem?,
    isNew: Boolean = false,
    removed: Boolean = chosenOrderItem == null
): ModifyOrderProduct = ModifyOrderProduct()

@Suppress("UNUSED_PARAMETER")
fun CartItem.toModifyOrderProduct(
    modality: ModalityType,
    selectedQuantity: Int,
    allowSubstitutions: Boolean,
    specialInstructions: String?,
    substitutesQuantityType: String
): ModifyOrderProduct = ModifyOrderProduct()

/** The legacy scenario's form of a modified product: the same record. */
fun toLegacyAnalyticsModifyOrderProduct(product: ModifyOrderProduct): ModifyOrderProduct = product
