package com.taltelin.amp.assets.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * **Elevation** of an item in an AMP asset.
 *
 * **Elevation Levels:**
 *
 * @property ELEVATED The item appears raised above the surrounding surface.
 * @property FLAT The item appears flat, with no shadow or elevation.
 */
@Serializable
enum class Elevation {

    /**
     * The wire value is "Elevated"; the constant can be renamed, but changing this string breaks
     * decoding.
     */
    @SerialName("Elevated")
    ELEVATED,

    @SerialName("Flat")
    FLAT
}
