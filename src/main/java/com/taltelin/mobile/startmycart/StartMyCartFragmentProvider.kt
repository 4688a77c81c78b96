package com.taltelin.mobile.startmycart

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Entry point which contains methods to get different fragment and
 * handle fragment related behaviours of start my cart
 */
interface StartMyCartFragmentProvider {

    /**
     * TAB_TITLE is a string resource id, not text, so it must be resolved through a Context before
     * display.
     */
    companion object {
        @StringRes
        val TAB_TITLE = R.string.home_carousal_buy_again
    }
    /**
     * Method to get the fragment to navigate to start my cart screen.
     */
    fun getFavoritesFragment(): Fragment

    /**
     * Method to get the fragment to get favorites carousel
     */
    fun getFavoritesCarouselFragment(): Fragment
}
