/*
 * Wraps one nullable card id for JSON with a generated Moshi adapter.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardIdWrapper(
    val cardId: String?
)
