package com.taltelin.mobile.swatch

/**
 * One thumbnail of a [KdsThumbnailList]: a variant's image, what it reads out, and whether it can
 * be picked and is the product's own.
 */
data class KdsThumbnailItemModel(
    val imageUrl: String?,
    val contentDescription: String?,
    val isEnabled: Boolean,
    val isSelected: Boolean,
)
