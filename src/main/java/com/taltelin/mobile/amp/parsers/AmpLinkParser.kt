package com.taltelin.mobile.amp.parsers

import android.net.Uri

/**
 * Turns the links that AMP content carries into ones the app can open: deep links into the
 * banner's own scheme ("acme://shoppinglists"), external links into absolute https links on the
 * banner's site. A link that can't be made safe gives null.
 */
object AmpLinkParser {
    private val WEB_SCHEMES = setOf("http", "https")

    /**
     * "/shoppinglists", "shoppinglists" and "banner://shoppinglists" all become
     * "<bannerUrlName>://shoppinglists"; a web link is not a deep link and gives null.
     */
    fun sanitizeDeepLink(link: String?, bannerUrlName: String): String? {
        val trimmed = link?.trim().takeUnless { it.isNullOrEmpty() } ?: return null
        val scheme = Uri.parse(trimmed).scheme?.lowercase()
        val path = when {
            scheme == null -> trimmed.trimStart('/')
            scheme in WEB_SCHEMES -> return null
            else -> trimmed.substringAfter("://", missingDelimiterValue = trimmed.substringAfter(':'))
        }
        return if (path.isEmpty()) null else "$bannerUrlName://$path"
    }

    /**
     * Absolute http(s) links are kept, "//host/x" gets https, and a relative "/x" or "x" is put on
     * the banner's site ("https://www.<bannerUrl>/x"). Any other scheme gives null.
     */
    fun sanitizeExternalLink(url: String?, bannerUrl: String): String? {
        val trimmed = url?.trim().takeUnless { it.isNullOrEmpty() } ?: return null
        if (trimmed.startsWith("//")) return "https:$trimmed"
        val scheme = Uri.parse(trimmed).scheme?.lowercase()
        return when {
            scheme == null -> "https://www.$bannerUrl/${trimmed.trimStart('/')}"
            scheme in WEB_SCHEMES -> trimmed
            else -> null
        }
    }
}
