/*
 * Wraps a list of Image values, which Kotlin allows to be empty.
 */
package com.taltelin.mobile.monetization.model

data class ImageList(
    val images: List<Image>
)
