package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonClass

/**
 * Data class for parsing the response to a refill submission.
 *
 * @param successful A boolean describing whether the submission was successful
 * @param orderId The id of the submitted order, if any
 */
@JsonClass(generateAdapter = true)
data class SubmitRefillResponse(
    val successful: Boolean,
    val orderId: String?
)
