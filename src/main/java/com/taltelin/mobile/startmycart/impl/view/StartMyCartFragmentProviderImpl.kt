/*
 * Supplies a new favorites fragment or favorites carousel fragment on each call, with no arguments
 * set on it.
 */
package com.taltelin.mobile.startmycart.impl.view

import com.taltelin.mobile.startmycart.StartMyCartFragmentProvider
import javax.inject.Inject

internal class StartMyCartFragmentProviderImpl @Inject constructor() : StartMyCartFragmentProvider {

    override fun getFavoritesFragment(): FavoritesFragment =
        FavoritesFragment()

    override fun getFavoritesCarouselFragment(): FavoritesCarouselFragment =
        FavoritesCarouselFragment()
}
