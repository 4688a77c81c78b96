/*
 * An amount paired with a currency code, parcelable and serialized through Moshi, with plus for
 * adding amounts.
 */
package com.taltelin.mobile.typeadapters

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TaltelinPrice(
    val currency: String,
    val value: Double
) : Parcelable {
    /**
     * Keeps this currency and drops the other's, so USD 1.5 plus EUR 2.0 gives USD 3.5.
     */
    operator fun plus(other: TaltelinPrice) =
        copy(
            value = value + other.value
        )
}
