/*
 * Parcelable record of an order's store, items, payment, fee and timing data, passed as one value
 * to ModifyEntryPoint.getIntent.
 */
package com.taltelin.mobile.modifyorder.pub.model

import android.os.Parcelable
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/**
 * Parcelize generates the Parcel write and read code for every constructor property, so each field
 * type, including OrderItem, StoreFeatures and ZonedDateTime, must be one Parcelize can write.
 */
@Parcelize
data class ModifiableOrder(
    val orderNo: String,
    val storeNumber: String,
    val purchaseType: PurchaseType,
    val divisionNumber: String,
    val banner: String,
    val items: List<OrderItem>,
    val profileID: String,
    val storeFeatures: StoreFeatures,
    val hasEbtPaymentMethod: Boolean,
    val feePaid: Double,
    val zuluBeginDateTime: ZonedDateTime?,
    val zuluEndDateTime: ZonedDateTime?,
    val formattedDateTime: String,
    val orderLeadTime: Int,
    val modifiableUntil: String?,
    val isCheckoutV2: Boolean
) : Parcelable
