package com.taltelin.mobile.typeadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Custom type adapter for [TaltelinPrice]
 *
 * Turns a string into TaltelinPrice.
 *
 * In the case of a TaltelinPrice, the original payload appear as a String type in a weird format: "USD 1.48"
 *
 */
class V3PriceAdapter {

    /**
     * The value is written with Double's toString, so 1.0 becomes "USD 1.0".
     */
    @ToJson
    fun toJson(@V3Price field: TaltelinPrice): String =
        "${field.currency} ${field.value}"

    @V3Price
    @FromJson
    fun fromJson(input: String): TaltelinPrice = input.split(' ').let {
        TaltelinPrice(
            currency = it[0],
            value = it[1].toDouble()
        )
    }
}
