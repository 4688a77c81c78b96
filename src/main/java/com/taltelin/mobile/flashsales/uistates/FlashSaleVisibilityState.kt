/*
 * Flash sale UI state: hidden, or visible with its list of gtin13s.
 */
package com.taltelin.mobile.flashsales.uistates

import java.util.ArrayList

sealed class FlashSaleVisibilityState {
    object Hidden : FlashSaleVisibilityState()
    data class Visible(val gtin13s: ArrayList<String>) : FlashSaleVisibilityState()
}
