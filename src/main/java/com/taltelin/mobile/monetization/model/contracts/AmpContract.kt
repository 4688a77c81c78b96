/*
 * JSON model that pairs a schema with its item data, read and written through Moshi.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmpContract(val schema: SchemaContract, val data: AmpItemContract)
