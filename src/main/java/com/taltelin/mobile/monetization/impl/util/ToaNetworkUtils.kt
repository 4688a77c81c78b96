/*
 * Chooses image targets and link URLs for AMP items from the device's screen density and the ad
 * type. getDeviceType builds the target string that getImage looks for. When no image matches,
 * getImage retries with the target one density bucket lower and reports a missing URL through a
 * DynatraceEvent.CustomEvent. getUrl picks between the item's native and web URLs and passes the
 * choice through AmpLinkParser with the banner's names.
 */
package com.taltelin.mobile.monetization.impl.util

import android.content.Context
import com.taltelin.mobile.amp.parsers.AmpLinkParser
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.monetization.model.AdType
import com.taltelin.mobile.monetization.model.AmpItem
import com.taltelin.mobile.monetization.model.Image
import com.taltelin.mobile.util.LayoutTypeSpecificationsKt
import com.taltelin.mobile.util.LayoutTypeSpecificationsKt.DpiType
import com.taltelin.telemetry.DynatraceEvent
import java.util.Locale
import javax.inject.Inject

internal class ToaNetworkUtils @Inject constructor(
    private val context: Context,
    private val banner: TaltelinBanner
) {

    fun getDeviceType(adType: AdType): String {
        return getImageTarget(adType, LayoutTypeSpecificationsKt.getDPI(context))
    }

    fun getCroppingType(): String {
        return LayoutTypeSpecificationsKt.deviceType(context)
    }

    fun getImage(imageList: List<Image>?, deviceType: String, adType: AdType, assetId: String): String {
        return imageList?.firstOrNull { it.target == deviceType }?.url
            ?: getFallbackImage(imageList, adType, assetId)
    }

    fun getUrl(item: AmpItem): String {
        // A non-blank native URL wins. Otherwise a url ending in FALLBACK_URL is swapped for the
        // FALLBACK_URL_REPLACEMENT search deep link, any other non-blank url is sanitized as an
        // external link, and anything else gives an empty string. A null from either sanitizer
        // also becomes an empty string.
        return if (item.nativeUrl.isNotBlank()) {
            AmpLinkParser.sanitizeDeepLink(item.nativeUrl, banner.bannerUrlName) ?: ""
        } else {
            if (item.url.endsWith(FALLBACK_URL)) {
                AmpLinkParser.sanitizeDeepLink(FALLBACK_URL_REPLACEMENT, banner.bannerUrlName) ?: ""
            } else {
                if (item.url.isNotBlank()) {
                    AmpLinkParser.sanitizeExternalLink(item.url, banner.bannerUrl) ?: ""
                } else {
                    ""
                }
            }
        }
    }

    private fun getFallbackImage(imageList: List<Image>?, type: AdType, assetId: String): String {
        val fallBackDeviceType = getFallbackDeviceType(type)
        val imageUrl = imageList?.firstOrNull() {
            it.target == fallBackDeviceType
        }?.url
        return imageUrl.orEmptyDynatrace(
            deviceType = fallBackDeviceType,
            assetId = assetId
        )
    }

    private fun String?.orEmptyDynatrace(deviceType: String, assetId: String): String {
        // Both a null and an empty url count as missing. Only then is the event created, and the
        // result is an empty string.
        return (this ?: "").ifEmpty {
            DynatraceEvent.CustomEvent(
                "EmptyUrl", mapOf(
                    "Exception" to "Not found url for deviceType: $deviceType",
                    "Asset" to "AssetId: $assetId"
                )
            )
            ""
        }
    }

    // Steps down one density bucket; LDPI has no lower fallback
    private fun getFallbackDeviceType(adType: AdType): String {
        val dpi = LayoutTypeSpecificationsKt.getDPI(context)
        // Because this when is used as an expression, it must cover every DpiType, so a new
        // density bucket has to be added here; for example, XXHDPI falls back to XHDPI.
        val fallbackDpi = when (dpi) {
            DpiType.XXXHDPI -> DpiType.XXHDPI
            DpiType.XXHDPI -> DpiType.XHDPI
            DpiType.XHDPI -> DpiType.HDPI
            DpiType.HDPI -> DpiType.MDPI
            DpiType.MDPI -> DpiType.LDPI
            DpiType.LDPI -> null
        }
        return fallbackDpi?.let {
            getImageTarget(adType, it)
        } ?: ""
    }

    /**
     * For a dpi whose typeName is XHDPI, BANNER gives android-xhdpi, CARD gives android-xhdpi-card
     * and HERO gives android-xhdpi-hero. HERO below XHDPI leaves out the density and gives
     * android-hero.
     */
    private fun getImageTarget(adType: AdType, dpi: DpiType): String {
        val type = dpi.typeName.lowercase(Locale.ROOT)
        return when (adType) {
            AdType.BANNER -> "$ANDROID-$type"
            AdType.CARD -> "$ANDROID-$type-card"
            AdType.HERO -> {
                when (dpi) {
                    is DpiType.XXXHDPI, is DpiType.XXHDPI, is DpiType.XHDPI -> "$ANDROID-$type-hero"
                    else -> "$ANDROID-hero"
                }
            }
        }
    }

    companion object {
        private const val ANDROID = "android"
        const val FALLBACK_URL = "f/new-arrivals"
        const val FALLBACK_URL_REPLACEMENT =
            "search?query=newarrivalsallnew&keyword=newarrivalsallnew&searchType=mktg%20attribute&monet=curated&fulfillment=all&pzn=relevance"
    }
}
