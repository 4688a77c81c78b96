package com.taltelin.mobile.storeordering.network.domain.fresh

import com.taltelin.mobile.purchasehistory.model.OrderViewData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for Order Ahead response
 */
@JsonClass(generateAdapter = true)
data class OrderAheadResponse(

    // Order ID
    @Json(name = "OrderId")
    var orderId: String? = null,

    // ID
    @Json(name = "_id")
    var id: String? = null,

    // Order Number
    @Json(name = "OrderNo")
    var number: String,

    /* Store Number */
    @Json(name = "StoreNo")
    var storeNo: String,

    /* Order Pickup Date */
    @Json(name = "PickupDate")
    var pickupDate: String = "",

    /* Order status */
    @Json(name = "Status")
    var status: Int = 0,

    /* Order created time stamp */
    @Json(name = "CreatedTimeStamp")
    var createdTimeStamp: Long = 0L,

    /* Pickup date time */
    @Json(name = "PickupDateTime")
    var pickupDateTime: String? = null,

    /* Division code */
    @Json(name = "DivisionCode")
    var divisionCode: String? = null,

    /* Acknowledge time */
    @Json(name = "AcknowledgeTime")
    var acknowledgeTime: String? = null,

    /* Completed time */
    @Json(name = "CompletedTime")
    var completedTime: String? = null
) : OrderViewData
