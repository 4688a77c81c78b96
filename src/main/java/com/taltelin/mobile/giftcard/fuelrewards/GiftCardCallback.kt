/*
 * Lets a list of gift card options report a click on one option.
 */
package com.taltelin.mobile.giftcard.fuelrewards

interface GiftCardCallback {
    fun onItemClick(card: GiftCardOption)
}
