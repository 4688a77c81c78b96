package com.taltelin.mobile.startmycart

import android.content.Context
import android.content.Intent

/**
 * Only intentForStartMyCart accepts a null context; the other two intent builders require a
 * non-null one.
 */
interface StartMyCartEntryPoint {

    /**
     * Method to get the intent to open start my cart.
     */
    fun intentForStartMyCart(context: Context?): Intent

    /**
     * Method to get the intent to navigate to start my cart empty search result page.
     */
    fun intentForStartMyCartEmptySearchResultPage(context: Context): Intent

    /**
     * Method to get the intent for [FavoritesActivity] with Back navigation
     */
    fun intentForStartMyCartWithBackNavigation(context: Context, fromList: Boolean): Intent
}
