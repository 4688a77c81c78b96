/*
 * Builds the store locator's deep link registry from three entries, each pairing a URI template
 * with a method on StoreLocatorDeepLinks that turns a match into an Intent. Every entry uses the
 * "storelocator" identifier and the METHOD target type. The placeholder names in the third
 * template are the keys the store details builder reads from its parameter map.
 */
@file:JvmName("StoreLocatorDeepLinkModule_DeepLinkRegistryProviderKt")

package com.taltelin.mobile.storelocator.impl

import com.taltelin.deeplink.DeepLinkEntry
import java.util.ArrayList

/**
 * Registry of the deep link entries handled by the store locator feature.
 */
fun <T : StoreLocatorDeepLinkModule.DeepLinkRegistry> StoreLocatorDeepLinkModule.createDeepLinkRegistry(): StoreLocatorDeepLinkModule.DeepLinkRegistry =
    StoreLocatorDeepLinkModule.DeepLinkRegistry(
        ArrayList<DeepLinkEntry>().apply {
            // Custom scheme link with no placeholders; its handler opens StoreLocatorActivity
            // without extras.
            add(
                DeepLinkEntry(
                    "storelocator",
                    "banner://storelocator",
                    DeepLinkEntry.TargetType.METHOD,
                    StoreLocatorDeepLinks::class,
                    StoreLocatorDeepLinks::buildIntentForDeepLink2,
                    "STORES"
                )
            )
            // The plain web search URL leads to the same extra-free activity intent as the custom
            // scheme entry.
            add(
                DeepLinkEntry(
                    "storelocator",
                    "https://www.banner.com/stores/search",
                    DeepLinkEntry.TargetType.METHOD,
                    StoreLocatorDeepLinks::class,
                    StoreLocatorDeepLinks::buildIntentForStoreSearch,
                    "STORES"
                )
            )
            // Unlike the other two, this entry passes an empty final argument; only the "divId"
            // and "storeId" segments are used by its handler.
            add(
                DeepLinkEntry(
                    "storelocator",
                    "https://www.banner.com/stores/{storeType}/{ST}/{City}/{VanityName}/{divId}/{storeId}",
                    DeepLinkEntry.TargetType.METHOD,
                    StoreLocatorDeepLinks::class,
                    StoreLocatorDeepLinks::buildIntentForWebDeepLink,
                    ""
                )
            )
        }
    )
