/*
 * Models an image source as a URL or a drawable resource, with icon and image resources kept
 * distinct; none refers to the unavailable drawable.
 */
package com.taltelin.mobile.compose

import androidx.annotation.DrawableRes

sealed interface ImageResult {
    data class Url(val url: String) : ImageResult

    data class IconResource(@DrawableRes val res: Int) : ImageResult

    data class ImageResource(@DrawableRes val res: Int) : ImageResult

    companion object {
        val none = ImageResource(R.drawable.image_unavailable)
    }
}
