/*
 * Holds the Moshi JSON shapes of the start-a-return call. The request body has one item per
 * selected line. The response nests as data, then returns, then the items the service took and the
 * sellers that failed. Each class has its adapter generated at compile time.
 */
package com.taltelin.mobile.returns.impl.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.taltelin.mobile.purchasehistory.model.ReceiptID

/** The bodies of the returns service's start-a-return call. */
object StartReturnDto {
    /**
     * REFUND is the only constant, so every request asks for a refund.
     */
    enum class Action { REFUND }

    @JsonClass(generateAdapter = true)
    data class RequestBody(
        val userId: String,
        val requestedAction: Action,
        val subOrderId: String,
        val items: List<RequestItem>,
        val receiptKey: ReceiptID? = null,
    )

    @JsonClass(generateAdapter = true)
    data class RequestItem(
        val gtin: String,
        val quantity: Double,
        val lineItemReference: String?,
        val reasonCode: String,
        val note: String?,
    )

    @JsonClass(generateAdapter = true)
    data class ResponseBody(val data: Data)

    @JsonClass(generateAdapter = true)
    data class Data(val returns: Items)

    /** The items the service took, each [SuccessItem.eligible] or not, and the sellers that failed. */
    @JsonClass(generateAdapter = true)
    data class Items(val items: List<SuccessItem>, val errors: List<ErrorItem>)

    /**
     * The JSON field eligibility is read into eligible, and sellerId may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class SuccessItem(@Json(name = "eligibility") val eligible: Boolean, val gtin: String, val sellerId: String?)

    @JsonClass(generateAdapter = true)
    data class ErrorItem(val sellerId: String?)
}
