/*
 * A Parcelable price facet, read by Gson, that formats its minimum and maximum as display and send
 * labels. Both prices default to -1.0 when absent.
 */
package com.taltelin.mobile.commons.service

import android.os.Parcelable

import com.google.gson.annotations.Expose

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * Represent a 'minimum - maximum' price facet object used for GSON deserializing and parcelizing
 */
@Parcelize
data class PriceRange(
    @Expose
    var name: String = "",
    @Expose
    var minPrice: Double = -1.0,
    @Expose
    var maxPrice: Double = -1.0
) : FilterFacet, Parcelable {

    override val facetName: String
        get() {
            // Going through toString() keeps the double's short decimal text, and toPlainString
            // drops exponents, so 1.0E7 prints as 10000000. A NaN or infinite price makes
            // BigDecimal throw.
            val min = BigDecimal(minPrice.toString())
            val max = BigDecimal(maxPrice.toString())
            // With min 5.0 and max 19.99 this gives "$5.0 - $19.99".
            return "\$" + min.toPlainString() + " - \$" + max.toPlainString()
        }

    val facetNameToSend: String
        get() {
            val min = BigDecimal(minPrice.toString())
            val max = BigDecimal(maxPrice.toString())
            // The same values give "(USD 5.0, USD 19.99)".
            return "(USD " + min.toPlainString() + ", USD " + max.toPlainString() + ")"
        }

    override val displayCount: String
        get() = ""
}
