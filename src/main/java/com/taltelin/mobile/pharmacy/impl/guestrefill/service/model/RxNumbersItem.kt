package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.squareup.moshi.JsonClass

/**
 * JSON model holding a single Rx number.
 */
@JsonClass(generateAdapter = true)
data class RxNumbersItem(

    /** Rx number. */
    val rxNumber: String
)
