package com.taltelin.deeplink

/** A deep link entry that a link fits, with the link's parameter values. */
data class DeepLinkMatch(val entry: DeepLinkEntry, val parameters: Map<String, String>)

/**
 * The deep links of one feature. Of the entries that a link fits, the one whose template pins it
 * down most closely wins; on a tie, the first.
 */
open class BaseDeepLinkRegistry(val entries: List<DeepLinkEntry>) {

    fun findEntryMatchingUri(uri: DeepLinkUri): DeepLinkMatch? =
        entries.mapNotNull { entry -> entry.match(uri)?.let { DeepLinkMatch(entry, it) } }
            .maxByOrNull { it.entry.specificity }
}
