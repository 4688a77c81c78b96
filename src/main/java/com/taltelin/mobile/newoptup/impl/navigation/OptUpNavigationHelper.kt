package com.taltelin.mobile.newoptup.impl.navigation

import android.content.Context
import android.content.Intent

/**
 * Helper that builds the intents OptUp uses to navigate to other screens.
 */
interface OptUpNavigationHelper {

    /**
     * Builds the item details intent with the specified [upc].
     */
    fun navigateToPdp(context: Context, upc: String): Intent

    /**
     * Builds the unauthorized screen intent.
     */
    fun navigateToUnauthorizedScreen(context: Context): Intent
}
