/*
 * Pairs a date string with a list of hour strings for Moshi JSON mapping.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromiseDay(
    val date: String,
    val hours: List<String>,
)
