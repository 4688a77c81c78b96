/*
 * Opens web URLs and deep links by starting ACTION_VIEW activities, prefixing relative paths with
 * the banner URL base. Only Link-based navigation catches a missing handler and records it as an
 * analytics error; the other paths let ActivityNotFoundException escape.
 */
package com.taltelin.amp.providers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.taltelin.amp.analytics.AmpAnalyticEvent
import com.taltelin.amp.assets.common.Link
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.error.createAmpErrorFacet
import com.taltelin.amp.registry.error.NativeAmpError
import java.net.MalformedURLException
import java.net.URL

/**
 * Default implementation of the UrlNavigator
 */
public class DefaultUrlNavigator(
    /**
     * The banner-specific url base.
     */
    private val bannerUrl: String,

    /**
     * A String identifying the banner.
     */
    private val banner: String
) : UrlNavigator {
    override fun handleUrlNavigation(originalUrl: String?, context: Context) {
        if (originalUrl != null) {
            // formUrl returns null for strings that java.net.URL can't parse, such as "/deals"
            // with no protocol, so those fall back to the banner prefix.
            val url = formUrl(originalUrl)?.toExternalForm()
            // bannerUrl is prepended to relative urls, e.g. "/deals" opens bannerUrl followed by "/deals".
            val urlIntent = Intent(Intent.ACTION_VIEW, (url ?: "$bannerUrl$originalUrl").toUri())
            ContextCompat.startActivity(context, urlIntent, null)
        }
    }

    override fun handleDeepLinkNavigation(deepLink: String?, context: Context) {
        // A null deep link does nothing; any other string is opened unchanged as a URI.
        deepLink?.let { notNullDeepLink ->
            ContextCompat.startActivity(
                context,
                Intent(Intent.ACTION_VIEW, notNullDeepLink.toUri()),
                null
            )
        }
    }

    override fun handleAmpUrlNavigation(
        link: Link,
        context: Context,
        viewBuildingContext: ViewBuildingContext
    ) {
        val linkURL = when {
            // A webURL starting with "http", including https, is used as it is, while "/deals"
            // becomes bannerUrl + "/deals"; webURL wins when both fields are set.
            link.webURL != null -> if (link.webURL.startsWith("http")) {
                link.webURL
            } else {
                "$bannerUrl${link.webURL}"
            }

            // A deep link becomes banner + ":/" + deeplink; with neither field set, an empty
            // string is launched.
            link.deeplink != null -> "$banner:/${link.deeplink}"
            else -> ""
        }
        try {
            ContextCompat.startActivity(
                context, Intent(Intent.ACTION_VIEW, linkURL.toUri()), null
            )
        } catch (e: ActivityNotFoundException) {
            // The asset URL comes from the analytics userInfo; a missing or non-String value is
            // passed as null.
            viewBuildingContext.telemeter.record(
                AmpAnalyticEvent(
                    listOf(
                        createAmpErrorFacet(
                            viewBuildingContext.analyticsContext.userInfo["ASSET_URL"] as? String,
                            NativeAmpError.URLOpeningError(linkURL)
                        )
                    )
                )
            )
        }
    }

    override fun navigateHome(context: Context) {
        // Home goes through the uncaught deep-link path, so a missing handler throws here.
        handleDeepLinkNavigation("$banner://home", context)
    }

    /**
     * Returns a [URL] from the [originalUrl] string or a null reference, if the string is invalid
     */
    @VisibleForTesting
    fun formUrl(originalUrl: String): URL? {
        return try {
            URL(originalUrl)
        } catch (e: MalformedURLException) {
            null
        }
    }

}
