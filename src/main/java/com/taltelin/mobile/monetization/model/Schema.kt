package com.taltelin.mobile.monetization.model

/**
 * The AMP asset type of a piece of content and its version.
 */
data class Schema(
    val name: String,
    val version: String
)
