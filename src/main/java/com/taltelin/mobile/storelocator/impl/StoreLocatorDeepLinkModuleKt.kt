@file:JvmName("StoreLocatorDeepLinkModuleKt")

package com.taltelin.mobile.storelocator.impl

/**
 * Fallback used when no [StoreLocatorDeepLinkModule.DeepLinkRegistry] was generated; always throws.
 */
inline fun <reified T : StoreLocatorDeepLinkModule.DeepLinkRegistry> createDeepLinkRegistry(): T =
    throw IllegalStateException(
        "DeepLinkRegistry wasn't generated for ${T::class}; Is deeplink-processor " +
            "included as an annotation processor?"
    )
