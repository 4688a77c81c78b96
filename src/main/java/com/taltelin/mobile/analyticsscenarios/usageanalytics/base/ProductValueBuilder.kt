/*
 * Describes a product in the shape each kind of event reports it: a fixed label string per kind,
 * plus whatever fields that kind carries. Scenario.attributeOf reports an instance by its label
 * alone, read through the public getValue of value, so the other fields reach only code that holds
 * the object. Required parameters often follow defaulted ones, so naming arguments avoids
 * positional mistakes.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The product value builder values of legacy usage analytics.
 */
sealed class ProductValueBuilder(val value: String) {
    override fun toString(): String = value.toString()

    // Only value0 is required and it comes first, so ShareItemsProduct(3) is enough.
    class ShareItemsProduct(val value0: Int, val value1: Any? = null, val value2: Any? = null, val value3: Any? = null) : ProductValueBuilder("share items product")

    // quantity is required but follows name, so ViewListProduct(quantity = 2) leaves name null.
    class ViewListProduct(val name: Any? = null, val quantity: Int, val value2: Any? = null) : ProductValueBuilder("view list product")

    // value0, value1 and quantity are required, for example CheckItemsProduct(listOf(), listOf(),
    // quantity = 1).
    class CheckItemsProduct(val value0: List<Any?>, val value1: List<Any?>, val value2: Any? = null, val name: Any? = null, val quantity: Int, val value5: Any? = null, val value6: Any? = null, val value7: Any? = null, val value8: Any? = null, val value9: Any? = null) : ProductValueBuilder("check items product")

    // A singleton without fields, so every use is the same object and compares equal.
    object AddToCartProduct : ProductValueBuilder("add to cart product")

    // Both addToListInput and productRecipe must be given, even for a freeform entry.
    class AddToListProduct(val productName: Any? = null, val addToListInput: AddToListInput, val productRecipe: ProductRecipe) : ProductValueBuilder("add to list product")

    // Every parameter defaults to null, so ContinueCheckoutProduct() is valid.
    class ContinueCheckoutProduct(val value0: Any? = null, val value1: Any? = null, val value2: Any? = null, val value3: Any? = null, val value4: Any? = null, val value5: Any? = null, val value6: Any? = null, val value7: Any? = null, val value8: Any? = null, val value9: Any? = null, val value10: Any? = null, val value11: Any? = null) : ProductValueBuilder("continue checkout product")

    // price is the one required argument and must be a non-null Double.
    class UpdateItemAvailabilityProduct(val categoryIds: Any? = null, val categoryNames: Any? = null, val isDeliverable: Any? = null, val itemName: Any? = null, val quantity: Any? = null, val isPickupAvailable: Any? = null, val modality: Any? = null, val price: Double, val isShippable: Any? = null, val upc: Any? = null, val isMarketplaceItem: Any? = null, val categoryCodes: Any? = null, val deliveryAvailable: Any? = null, val displayName: Any? = null, val shopAvailable: Any? = null, val shipAvailable: Any? = null) : ProductValueBuilder("update item availability product")

    // regularPriceOrActual is the one required argument.
    class AcceptAndContinueProduct(val categoryIds: Any? = null, val categoryNames: Any? = null, val deliveryEligibility: Any? = null, val name: Any? = null, val quantity: Any? = null, val pickupEligibility: Any? = null, val priceChange: Any? = null, val modality: Any? = null, val regularPriceOrActual: Double, val shipEligibility: Any? = null, val upc: Any? = null, val promoPriceAvailable: Any? = null) : ProductValueBuilder("accept and continue product")

    // Nothing is required; priceTotal is the only typed field here.
    class RemoveAndContinueProduct(val categoryIds: Any? = null, val categoryList: Any? = null, val deliveryEdd: Any? = null, val itemName: Any? = null, val itemQuantity: Any? = null, val itemPickupEdd: Any? = null, val modalitySelector: Any? = null, val priceTotal: Double? = null, val isShipEligible: Any? = null, val upc: Any? = null, val productStatusValue: Any? = null, val categoryCodes: Any? = null, val categoryDescription: Any? = null, val deliveryEligible: Any? = null, val productNameDescription: Any? = null, val quantity: Any? = null, val pickupEligible: Any? = null, val modalitySelected: Any? = null, val salePrice: Any? = null, val shipEligible: Any? = null, val flashSaleEligible: Any? = null, val productToolValue: Any? = null) : ProductValueBuilder("remove and continue product")

    // exchangeMethod and quantityPriced are required; quantityPriced must be named when the two
    // parameters before it are skipped.
    class CompleteFlowProduct(val exchangeMethod: AnalyticsObject.ExchangeMethod, val exchangeReason: Any? = null, val exchangeStatus: Any? = null, val description: Any? = null, val quantityPriced: Int, val priceExtended: Any? = null, val puid: Any? = null, val marketplaceItem: Any? = null) : ProductValueBuilder("complete flow product")

    // All fields default to null; only productQuantity and isReMoved are typed.
    class RemoveItProduct(val addToCartIndicies: Any? = null, val productCategoryNames: Any? = null, val productDeliveryEligible: Any? = null, val productName: Any? = null, val productQuantity: Int? = null, val productPickupEligible: Any? = null, val productSelectedModality: Any? = null, val productSalePrice: Any? = null, val productShipEligible: Any? = null, val productUpc: Any? = null, val productYellowTag: Any? = null, val categoryCode: Any? = null, val isReMoved: Boolean? = null) : ProductValueBuilder("remove it product")

    // productMegaEvent is required but comes after defaulted fields, so pass it by name, for
    // example productMegaEvent = ProductMegaEvent.IsNotFromMegaEvent.
    class ScanItemProduct(val numCoupons: Any? = null, val categoryCode: Any? = null, val categoryDescription: Any? = null, val deliveryEligibility: Any? = null, val requiresItemWeight: Any? = null, val productMegaEvent: ProductMegaEvent, val name: Any? = null, val pickupEligibility: Any? = null, val shipEligibility: Any? = null, val upc: Any? = null, val isPromoPriceAvailable: Any? = null, val itemMonetizationDetails: Any? = null) : ProductValueBuilder("scan item product")

    // subType and subUpcs are required; a CustomSubType reports its substitution type string as
    // its label.
    class SubmitSubPreferencesProduct(val value0: Any? = null, val value1: Any? = null, val value2: Any? = null, val value3: Any? = null, val value4: Any? = null, val value5: Any? = null, val value6: Any? = null, val value7: Any? = null, val value8: Any? = null, val value9: Any? = null, val value10: Any? = null, val value11: Any? = null, val value12: Any? = null, val value13: Any? = null, val categoryCodes: Any? = null, val categoryNames: Any? = null, val deliveryAvailable: Any? = null, val displayName: Any? = null, val quantitySelected: Any? = null, val shopAvailable: Any? = null, val modalitySelected: Any? = null, val originalPrice: Any? = null, val shipAvailable: Any? = null, val subPreference: Any? = null, val subType: List<SubType>, val subUpcs: List<Any?>, val upc: Any? = null, val subPreferenceProductPrice: Any? = null) : ProductValueBuilder("submit sub preferences product")

    // All four fields are required and non-null, so pass empty lists when there are no categories.
    class SubmitFeedbackProduct(val categoryCode: List<String>, val categoryDescription: List<String>, val title: String, val upc: String) : ProductValueBuilder("submit feedback product")

    // Like AddToCartProduct, a field-less singleton that is reported by its label only.
    object ViewProductProduct : ProductValueBuilder("view product product")

    /**
     * A product shown beside coupons.
     */
    class ViewCouponProduct(
        val name: String,
        val upc: String,
        val categoryCode: List<String>,
        val categoryDescription: List<String>?,
        val yellowTag: Boolean,
        val deliveryEligible: DeliveryEligibility,
        val pickupEligible: PickupEligibility,
        val shipEligible: ShipEligibility,
        val pznTag: String? = null,
        private val megaEvent: ProductMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
        private val monetization: ProductKPM = ProductKPM.IsNotMonetized
    ) : ProductValueBuilder("view coupon product") {
        // megaEvent is private, so this is its only reader; cast the result to
        // ProductMegaEvent.IsFromMegaEvent to reach megaEventDetails, otherwise value is false.
        fun isMegaEvent(): ProductMegaEvent = megaEvent

        // Returns ProductKPM.IsNotMonetized when left at its default; IsMonetized carries
        // impressionID and monetizationPayload.
        fun isMonetized(): ProductKPM = monetization
    }
}
