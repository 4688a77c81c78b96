package com.taltelin.mobile.addressbook

/**
 * Interface that classes can implement to respond to back palm gestures, system backbuttons, and activity up
 * arrows.
 */
interface OnBackPressListener {
    /**
     * Handle back palm gestures, system backbuttons, and activity up arrows.
     *
     * @return whether the back press was handled or not
     */
    fun onBackPressed(): Boolean
}
