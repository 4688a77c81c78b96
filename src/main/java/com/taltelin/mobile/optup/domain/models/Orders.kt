/*
 * Holds one order's score summary as read by Gson, and turns it into an OrderDetailEntity row for
 * the caller's loyalty id and start date.
 */
package com.taltelin.mobile.optup.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.datetime.DateTimeUtil
import com.taltelin.mobile.optup.domain.room.entities.OrderDetailEntity
import java.util.Date

data class Orders(
  @Expose @SerializedName("itemCount") val itemCount: Int,
  @Expose @SerializedName("maintainPercent") val maintainPercent: Int,
  @Expose @SerializedName("minimizePercent") val minimizePercent: Int,
  @Expose @SerializedName("mniProducts") val mniProducts: List<MniProduct>,
  @Expose @SerializedName("moderatePercent") val moderatePercent: Int,
  @Expose @SerializedName("receiptKey") val receiptKey: String,
  @Expose @SerializedName("score") val score: Int,
  @Expose @SerializedName("timestamp") val timestamp: String
) {
  fun toOrderDetailEntity(
    loyaltyId: String,
    startDate: Date
  ): OrderDetailEntity {
    return OrderDetailEntity(
      loyaltyId = loyaltyId,
      startDate = startDate,
      updatedDate = DateTimeUtil.convertZuluStringToDate(timestamp),
      totalScore = score,
      maintainPercent = maintainPercent,
      moderatePercent = moderatePercent,
      minimizePercent = minimizePercent,
      itemCount = itemCount,
      orderId = receiptKey,
      mniGtins = mniProducts.joinToString(",") { it.gtin13 }
    )
  }
}
