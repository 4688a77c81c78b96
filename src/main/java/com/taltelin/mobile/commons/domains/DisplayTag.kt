package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A savings tag shown on a product card for one fulfillment detail.
 *
 * @param text the tag's words
 * @param style the tag's colour
 * @param pc true when the tag is a price-cut tag
 * @param cc true when the tag is a coupon tag
 */
@Parcelize
data class DisplayTag(
    val text: String,
    val style: Style,
    val pc: Boolean = false,
    val cc: Boolean = false,
) : Parcelable {
    enum class Style {
        GREEN,
        PURPLE,
        BLUE,
    }
}
