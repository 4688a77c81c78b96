/*
 * Holds one prescription number and a Y/N call-doctor flag for a refill submission, with a factory
 * that turns a query result into that form.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * Model to submit refill.
 */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class GFSubmitItem(
        val rxNumber: String,
        val isCallDoctor: String
) {

    companion object {

        private const val CALL_DR_Y = "Y"
        private const val CALL_DR_N = "N"

        /**
         * Example: callDoctor true gives isCallDoctor "Y", and false gives "N".
         */
        fun build(item: QueryItemResult): GFSubmitItem {
            return GFSubmitItem(
                    rxNumber = item.rxNumber,
                    isCallDoctor = if (item.callDoctor) CALL_DR_Y else CALL_DR_N
            )
        }
    }
}
