/*
 * Pairs an ImageList with its Schema; AmpItem reaches its images through this.
 */
package com.taltelin.mobile.monetization.model

data class ImageSet(
    val data: ImageList,
    val schema: Schema
)
