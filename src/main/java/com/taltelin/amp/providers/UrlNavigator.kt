package com.taltelin.amp.providers

import android.content.Context

import com.taltelin.amp.assets.common.Link
import com.taltelin.amp.registry.common.ViewBuildingContext

/**
 * handleUrlNavigation and handleDeepLinkNavigation take nullable strings, so every implementation
 * must accept a null url or deep link.
 */
interface UrlNavigator {
    companion object {
        /**
         * Gives callers a ready navigator without writing their own; it builds DefaultUrlNavigator
         * from the given bannerUrl and banner.
         */
        fun buildDefaultUrlNavigation(
            bannerUrl: String,
            banner: String
        ): UrlNavigator = DefaultUrlNavigator(bannerUrl, banner)
    }

    /**
     * Handles navigation for the given AMP link.
     *
     * @param link The navigation data describing the target of this navigation.
     * @param context Context for view navigation.
     * @param viewBuildingContext The context associated with the AMP view
     * that is used to create views as needed.
     */
    fun handleAmpUrlNavigation(link: Link, context: Context, viewBuildingContext: ViewBuildingContext)

    /**
     * Opens the provided url.
     *
     * @param originalUrl The url of interest to open.
     * @param context Context for view navigation.
     */
    fun handleUrlNavigation(originalUrl: String?, context: Context)

    /**
     * Navigates to the app home screen.
     *
     * @param context Context for view navigation.
     */
    fun navigateHome(context: Context)

    /**
     * Navigates to the specified deep link URI.
     *
     * @param deepLink The deep link URI to navigate to.
     * @param context Context for view navigation.
     */
    fun handleDeepLinkNavigation(deepLink: String?, context: Context)
}
