/*
 * Coupon metadata read from the response by Gson.
 */
package com.taltelin.mobile.coupon.getcoupons.model

import com.google.gson.annotations.SerializedName

data class CouponsMetaData(
    val userSavingsInfoByType: UserSavingsInfoByType?,
    @SerializedName("filterSummaryByType") var filterGroups: FilterSummaryByType,
    val page: CouponsPageMetaData?
)
