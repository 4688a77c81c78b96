package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonClass

/**
 * Response object for a refill visibility update.
 *
 * @property success result from the network call. Will be true when the endpoint successfully
 * updates the display list.
 */
@JsonClass(generateAdapter = true)
data class RefillVisibilityUpdateResponse(
    val success: Boolean
)
