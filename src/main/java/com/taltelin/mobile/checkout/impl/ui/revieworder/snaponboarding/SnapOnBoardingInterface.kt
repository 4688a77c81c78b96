package com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding

/**
 * Callbacks the onboarding screen calls for user actions.
 */
interface SnapOnBoardingInterface {
    /**
     * Close the screen
     */
    fun closeScreen()

    /**
     * Navigate user to SNAP add card
     */
    fun addSnapCardButton()
}
