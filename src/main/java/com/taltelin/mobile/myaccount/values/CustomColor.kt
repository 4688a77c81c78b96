package com.taltelin.mobile.myaccount.values

import androidx.compose.ui.graphics.Color

/**
 * Custom colors used by the My Account screens.
 */
class CustomColor {
    companion object {

        /**
         * The hex literals are ARGB; the leading 0xFF makes both colors fully opaque.
         */
        val BlueJeans = Color(0xFF6AAFED)
        val PictonBlue = Color(0xFF45A7E7)
    }

}
