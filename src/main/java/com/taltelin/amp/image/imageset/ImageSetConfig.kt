/*
 * Holds mutable display options for an image set, starting with no aspect-ratio lock and the
 * Default style.
 */
package com.taltelin.amp.image.imageset

class ImageSetConfig() {
    var maintainAspectRatio: Boolean = false
    var sizeProvided: Boolean = false
    var imageSetStyle: ImageSet.Style = ImageSet.Style.Default
    var contentDescription: String = ""
    companion object {
        const val key = "ImageSetConfig"
    }
}
