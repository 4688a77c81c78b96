package com.taltelin.mobile.giftcard.fuelrewards.adapter

import com.taltelin.analytics.scenarios.ToggleIt

/**
 * Called after any row's cost changes, with what triggered it.
 */
interface SeekbarChangeListener {
    /**
     * @param totalCost   [Int]  total cost of all options
     */
    fun onUpdateProgress(totalCost: Int, toggleItState: ToggleIt.ToggledState)
}
