package com.taltelin.amp.assets.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * **HorizontalAlignment** is used to define the horizontal alignment of an item in an AMP asset.
 *
 * **Horizontal Alignment Levels:**
 *
 * @property LEFT The item is aligned to the left.
 * @property CENTER The item is aligned to the center.
 */
@Serializable
enum class HorizontalAlignment {

    /**
     * Wire values are lowercase, unlike Elevation's; decoding matches these strings, not the
     * constant names.
     */
    @SerialName("left")
    LEFT,

    @SerialName("center")
    CENTER
}
