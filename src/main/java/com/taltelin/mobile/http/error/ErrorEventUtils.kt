package com.taltelin.mobile.http.error

import com.taltelin.mobile.banner.TaltelinBanner
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Endpoints as analytics reports them: the path alone, with no query and no user's ids. */
object ErrorEventUtils {
    private const val BANNER = "{banner}"
    private const val ID = "{id}"

    /** The path of [url], its banner segment shown as {banner} and each segment with a digit as {id}. */
    fun stripUrl(banner: TaltelinBanner, url: HttpUrl): String =
        "/" + url.pathSegments.joinToString("/") { segment ->
            when {
                segment.equals(banner.bannerKey, ignoreCase = true) -> BANNER
                segment.any(Char::isDigit) -> ID
                else -> segment
            }
        }

    /** The path of [endpoint] with each segment that holds a digit shown as {id}; null when it is no URL. */
    fun sanitizeEndpoint(endpoint: String?): String? =
        endpoint?.toHttpUrlOrNull()?.let { url ->
            "/" + url.pathSegments.joinToString("/") { if (it.any(Char::isDigit)) ID else it }
        }
}
