package com.taltelin.mobile.search.wiring

import com.taltelin.deeplink.DeepLinkEntry

/**
 * The cast to T is unchecked; it holds only when T is DeepLinkRegistry itself, as in
 * SearchDeepLinkModule's call, because the object built is always that class.
 */
@Suppress("UNCHECKED_CAST")
fun <T : SearchDeepLinkModule.DeepLinkRegistry> SearchDeepLinkModule.createDeepLinkRegistry(): T {
    // The entries come in two pairs sharing an identifier, "departments" and "search"; within each
    // pair the URI pattern selects which four-argument SearchDeepLinks builder is invoked as a
    // METHOD target.
    return SearchDeepLinkModule.DeepLinkRegistry(
        arrayListOf(
            DeepLinkEntry(
                "departments",
                "banner://departments",
                DeepLinkEntry.TargetType.METHOD,
                SearchDeepLinks::class,
                SearchDeepLinks::buildIntentForCategoryListDeepLink,
                ""
            ),
            DeepLinkEntry(
                "departments",
                "banner://departments/?categoryid={categoryValue}",
                DeepLinkEntry.TargetType.METHOD,
                SearchDeepLinks::class,
                SearchDeepLinks::buildIntentForCategoryDeepLink,
                ""
            ),
            DeepLinkEntry(
                "search",
                "banner://search/?{querystring}",
                DeepLinkEntry.TargetType.METHOD,
                SearchDeepLinks::class,
                SearchDeepLinks::buildSearchDeepLinkIntent,
                ""
            ),
            DeepLinkEntry(
                "search",
                "https://www.banner.com/search?{querystring}",
                DeepLinkEntry.TargetType.METHOD,
                SearchDeepLinks::class,
                SearchDeepLinks::buildWebSearchDeepLinkIntent,
                ""
            )
        )
    ) as T
}
