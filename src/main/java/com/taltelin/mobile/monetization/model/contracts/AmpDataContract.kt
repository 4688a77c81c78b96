/*
 * JSON model that wraps an AmpContract under the single key amp.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmpDataContract(val amp: AmpContract)
