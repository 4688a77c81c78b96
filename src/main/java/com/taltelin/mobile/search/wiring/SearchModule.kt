package com.taltelin.mobile.search.wiring

/**
 * This always throws IllegalStateException naming T. It never returns a registry.
 */
inline fun <reified T : SearchDeepLinkModule.DeepLinkRegistry> createDeepLinkRegistry(): T {
    error(
        "DeepLinkRegistry wasn't generated for ${T::class}; " +
        "Is deeplink-processor included as an annotation processor?")
}
