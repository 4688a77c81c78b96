package com.taltelin.mobile.monetization.model

/**
 * Represents a potential Advertising
 */
data class AmpItem(
    val altText: String,
    val imageSet: ImageSet,
    val linkTitle: String,
    val nativeUrl: String,
    val url: String
)
