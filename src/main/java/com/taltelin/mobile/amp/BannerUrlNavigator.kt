/*
 * Sends navigation requests from native AMP content to the banner's deep link launcher, and every
 * launch passes true as the third argument. handleAmpUrlNavigation picks the route. A web URL is
 * made absolute against the banner if needed and goes through handleUrlNavigation. Otherwise a
 * deeplink gets the banner's scheme. If neither is set, an opening error is recorded through the
 * view building context's telemeter.
 */
package com.taltelin.mobile.amp

import android.content.Context

import com.taltelin.amp.analytics.AmpAnalyticEvent
import com.taltelin.amp.assets.common.Link
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.error.createAmpErrorFacet
import com.taltelin.amp.registry.error.NativeAmpError
import com.taltelin.mobile.banner.ConfigurableBanner
import com.taltelin.mobile.deeplink.ModernDeepLinkLaunchHandler

import java.net.MalformedURLException
import java.net.URL

import javax.inject.Inject

/**
 * Routes AMP link, web url and deep link navigation through the banner's deep link launcher.
 * Web urls are tried first, then deep links; if neither is present an url opening error is recorded.
 */
class BannerUrlNavigator @Inject constructor(
    private val banner: ConfigurableBanner,
    private val deepLinkLauncher: ModernDeepLinkLaunchHandler
) : UrlNavigator {

    private val deepLinkHost = banner.getBannerKey().lowercase()

    override fun handleUrlNavigation(originalUrl: String?, context: Context) {
        originalUrl?.also {
            // The original string is launched whether or not it parses as a URL.
            val url = formUrl(it)
            url?.also { _ ->
                url.toExternalForm()
            }
            deepLinkLauncher.launch(context, it, true)
        }
    }

    override fun handleDeepLinkNavigation(deepLink: String?, context: Context) {
        deepLink?.let {
            deepLinkLauncher.launch(context, it, true)
        }
    }

    override fun handleAmpUrlNavigation(
        link: Link,
        context: Context,
        viewBuildingContext: ViewBuildingContext
    ) {
        // A web URL wins over a deeplink when both are set.
        if (link.webURL != null) {
            handleUrlNavigation(link.webURL?.let { resolveWebUrl(it) }, context)
        } else if (link.deeplink != null) {
            handleDeepLinkNavigation("$deepLinkHost:/${link.deeplink}", context)
        } else {
            // The asset URL is null when it is missing or not a String, and a null link url is
            // reported as "unknown url".
            val url: String? = viewBuildingContext.analyticsContext.userInfo["ASSET_URL"] as? String
            viewBuildingContext.telemeter.record(
                AmpAnalyticEvent(
                    listOf(
                        createAmpErrorFacet(
                            url, NativeAmpError.URLOpeningError(link.url ?: "unknown url")
                        )
                    )
                )
            )
        }
    }

    override fun navigateHome(context: Context) {
        val homeDeepLink = "$deepLinkHost://home"
        deepLinkLauncher.launch(context, homeDeepLink, true)
    }

    private fun resolveWebUrl(url: String): String {
        // Strings starting with "https" count as absolute, and anything else, such as "/sale", is
        // resolved by the banner.
        return if (!url.startsWith("http")) {
            // Handle relative url
            banner.getUrlFromRelativePath(url)
        } else {
            url
        }
    }

    private fun formUrl(originalUrl: String): URL? {
        try {
            // Malformed input yields null instead of throwing.
            return URL(originalUrl)
        } catch (ignored: MalformedURLException) {
        }
        return null
    }
}
