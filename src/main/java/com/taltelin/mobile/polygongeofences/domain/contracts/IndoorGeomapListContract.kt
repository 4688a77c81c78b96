package com.taltelin.mobile.polygongeofences.domain.contracts

import com.squareup.moshi.JsonClass

/** The IndoorGeomapListContract of the store polygon and indoor map (IMDF) services, as its JSON adapter reads it. */
@JsonClass(generateAdapter = true)
data class IndoorGeomapListContract(
    val dataContract: ImdfDataContract,
)
