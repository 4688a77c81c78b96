/*
 * Text link kinds, each pairing a label string resource with an icon drawable.
 */
package com.taltelin.mobile.storelocator

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class TextLinkType(
    @StringRes val textRes: Int,
    @DrawableRes val iconRes: Int
) {
    /**
     * Only this entry uses the right arrow; the other two share the external icon.
     */
    MY_PRESCRIPTIONS(textRes = R.string.textLinkType_prescriptions, iconRes = R.drawable.kds_icons_right_arrow),
    VACCINE_SCHEDULER(textRes = R.string.textLinkType_vaccine, iconRes = R.drawable.kds_icons_external),
    FIND_AN_APPOINTMENT(textRes = R.string.textLinkType_find_appointment, iconRes = R.drawable.kds_icons_external);
}
