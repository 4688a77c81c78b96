package com.taltelin.deeplink

import android.net.Uri

/**
 * A deep link, or the template of one, taken apart into the pieces that matching compares:
 * scheme and host without case, path segments, and the query.
 */
class DeepLinkUri private constructor(private val uri: Uri) {
    val scheme: String = uri.scheme.orEmpty().lowercase()
    val host: String = uri.host.orEmpty().lowercase()
    val pathSegments: List<String> = uri.pathSegments.filter { it.isNotEmpty() }
    val query: String? = uri.encodedQuery?.let(Uri::decode)
    val queryParameters: Map<String, String> =
        if (uri.isHierarchical) {
            uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        } else {
            emptyMap()
        }

    override fun toString(): String = uri.toString()

    companion object {
        fun parse(uri: String): DeepLinkUri = DeepLinkUri(Uri.parse(uri.trim()))
    }
}
