/*
 * Describes one serializable image variant and derives its width-to-height ratio.
 */
package com.taltelin.amp.image.imageset

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Image(
    val width: Int,
    val height: Int,
    val name: String,
    val target: Target = Target.MOBILE,
    @SerialName("ext") val fileExtension: String,
    val url: String,
)

fun Image.aspectRatio(): Float {
    /**
     * Float division, so 300 by 200 gives 1.5; a zero height gives Infinity, or NaN when width is
     * also zero.
     */
    return width.toFloat() / height
}
