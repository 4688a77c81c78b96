/*
 * Moshi-generated adapters map the order JSON onto nested data classes, one class per JSON object
 * level, so callers step from the root through Data and PostOrder to SummarizedOrder. Fields that
 * carry Kotlin default values fall back to those defaults when their key is absent.
 */
package com.taltelin.mobile.tiprate.model

import com.squareup.moshi.JsonClass

/**
 * Uses Kotlin classes to construct from API result for serialization
 * ie data.`post-order`.summarizedOrder.id
 */
@JsonClass(generateAdapter = true)
data class TipRateOrderResponse(val data: Data) {
    /**
     * The backticked property name keeps the hyphenated JSON key "post-order" as the Kotlin name
     * that the adapter matches.
     */
    @JsonClass(generateAdapter = true)
    data class Data(val `post-order`: PostOrder) {
        @JsonClass(generateAdapter = true)
        data class PostOrder(val summarizedOrder: SummarizedOrder) {
            /**
             * Every field here has a default, so missing keys do not fail parsing.
             */
            @JsonClass(generateAdapter = true)
            data class SummarizedOrder(
                val id: String = "",
                val total: Double = 0.00,
                val fulfillmentId: String = "",
                val gratuity: Gratuity = Gratuity(amount = 0.00, maxGratuityAmount = 1.00, canUpdate = false),
                val state: SummarizedOrderState = SummarizedOrderState(tippingRatingExpired = false),
                val tipOptions: List<TipOptions> = emptyList(),
                val profileId: String = "",
                val items: List<TipRateItem> = emptyList(),
                val storeInformation: StoreInformation = StoreInformation(divisionId = "", storeId = ""),
                val partnerId: String = "",
                val paymentVersion: String = "",
                val loyaltyId: String = "",
                val fulfillmentDate: TipRateDateTime = TipRateDateTime("", ""),
                val surveyVersion: SurveyVersion = SurveyVersion.INSTACART_DELIVERY
            ) {
                /**
                 * The nested classes below have no defaults, so each of their fields must be
                 * present whenever the enclosing object appears.
                 */
                @JsonClass(generateAdapter = true)
                data class Gratuity(val amount: Double, val maxGratuityAmount: Double, val canUpdate: Boolean)

                @JsonClass(generateAdapter = true)
                data class SummarizedOrderState(val tippingRatingExpired: Boolean)

                @JsonClass(generateAdapter = true)
                data class TipOptions(val amount: Double, val percentage: Int, val isDefault: Boolean)

                @JsonClass(generateAdapter = true)
                data class TipRateItem(val upc: String, val quantity: Int, val isSubstitution: Boolean, val originalUpc: String, val lineItem: String)

                @JsonClass(generateAdapter = true)
                data class StoreInformation(val divisionId: String, val storeId: String)

                @JsonClass(generateAdapter = true)
                data class TipRateDateTime(val value: String, val timezone: String)

                /**
                 * The values partnerId can hold are not limited to these constants, and partnerId
                 * itself defaults to an empty string.
                 */
                companion object {
                    const val OCADO_PARTNER_ID: String = "Ocado"
                    const val TALTELIN_PARTNER_ID: String = "Taltelin"
                    const val INSTACART_PARTNER_ID: String = "Instacart"
                }
            }

            companion object
        }

        companion object
    }

    /**
     * The empty companion objects allow extension members to be declared on each type's Companion.
     */
    companion object
}
