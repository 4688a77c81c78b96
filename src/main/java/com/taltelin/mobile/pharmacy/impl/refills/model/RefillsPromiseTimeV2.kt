/*
 * Promise window with required min and max date strings and a day list.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefillsPromiseTimeV2(
    val minDate: String,
    val maxDate: String,
    val days: List<PromiseDay>
)
