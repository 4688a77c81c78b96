package com.taltelin.mobile.amp.domain.common

/**
 * Names the AMP asset type of a response and its version, e.g. "alert" "1.0.0".
 */
data class AmpSchema(
    val name: String,
    val version: String,
)
