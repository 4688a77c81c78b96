package com.taltelin.mobile.purchasehistory.purchasedetails.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Any modification from the original price.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PriceModifier(
    /**
     * Net modification amount.
     */
    val amount: Double,
    /**
     * Description of the price modification.
     */
    val description: String
) : Parcelable
