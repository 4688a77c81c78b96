/*
 * Holds one order summary read from JSON by Moshi. Every field is nullable, so a key absent from
 * the payload leaves that property null instead of failing construction.
 */
package com.taltelin.mobile.purchasehistory.network.msl.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
import com.taltelin.mobile.purchasehistory.model.StoreLatLong
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this type through OrderSummaryDTOJsonAdapter instead of reflection.
 */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class OrderSummaryDTO(
    val orderNo: String?,
    val status: String?,
    val creationDate: String?,
    val purchaseType: PurchaseTypeDTO?,
    val pickupDate: String?,
    val pickupBeginTime: String?,
    val pickupEndTime: String?,
    val zuluBeginDateTime: String?,
    val zuluEndDateTime: String?,
    val grandTotal: Double?,
    val storeId: String?,
    val isCheckoutV2: Boolean?,
    val storeFeatures: StoreFeatures?,
    val storeVanityName: String?,
    val storeLatLong: StoreLatLong?,
)
