/*
 * Receives the summed cost of all fuel reward options after each slider change.
 */
package com.taltelin.mobile.giftcard.fuelrewards.adapterV2

interface SeekbarChangeListener {
    fun onUpdateProgress(totalCost: Int)
}
