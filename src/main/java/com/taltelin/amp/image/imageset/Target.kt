/*
 * Lists the image targets that serialized image data can name, each bound to its wire name by
 * SerialName. priorityOrder ranks targets for the image selectors, where the lowest acceptable
 * value wins. Numbering restarts at zero for the card group.
 */
package com.taltelin.amp.image.imageset

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Target(internal val priorityOrder: Int) {
    /**
     * Denser targets have higher numbers, so among accepted targets the least dense one is chosen.
     */
    @SerialName("android-xhdpi")
    XHDPI(0),
    @SerialName("android-xxhdpi")
    XXHDPI(1),
    @SerialName("android-xxxhdpi")
    XXXHDPI(2),
    @SerialName("tablet")
    TABLET(3),
    @SerialName("mobile")
    MOBILE(4),

    //Card style cases below
    @SerialName("android-ldpi-card")
    CARD_LDPI(0),
    @SerialName("android-mdpi-card")
    CARD_MDPI(1),
    @SerialName("android-hdpi-card")
    CARD_HDPI(2),
    @SerialName("android-xhdpi-card")
    CARD_XHDPI(3),
    @SerialName("android-xxhdpi-card")
    CARD_XXHDPI(4),
    @SerialName("android-xxxhdpi-card")
    CARD_XXXHDPI(5),
    @SerialName("mobile-card")
    CARD_MOBILE(6),
    @SerialName("android-card")
    CARD_ANDROID(7),
    @SerialName("tablet-card")
    CARD_TABLET(8)
}
