/*
 * Registers two deep links, both named startmycart, in one registry that is built on first use.
 * Both are METHOD targets: the app-scheme link calls buildIntentForDeepLink and the web link calls
 * buildIntentForWebDeepLink.
 */
package com.taltelin.mobile.startmycart.controller

import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistryProvider

/**
 * Start my cart's links: the app-scheme link and the web link open the favorites through
 * [StartMyCartDeepLinks]' two builders.
 */
object StartMyCartDeepLinkModule : DeepLinkRegistryProvider<StartMyCartDeepLinkModule.DeepLinkRegistry> {
    /**
     * Holds the entries and hands them to BaseDeepLinkRegistry, which holds the shared registry
     * behaviour.
     */
    open class DeepLinkRegistry(entries: List<DeepLinkEntry>) : BaseDeepLinkRegistry(entries)

    /**
     * Kotlin's lazy builds the registry once, on first access, and returns that same instance
     * afterwards.
     */
    override val deepLinkRegistry: DeepLinkRegistry by lazy {
        /**
         * The entries share a name and differ only in URI and builder method.
         */
        DeepLinkRegistry(
            listOf(
                DeepLinkEntry(
                    "startmycart", "banner://startmycart", DeepLinkEntry.TargetType.METHOD,
                    StartMyCartDeepLinks::class, StartMyCartDeepLinks::buildIntentForDeepLink, ""
                ),
                DeepLinkEntry(
                    "startmycart", "https://www.banner.com/startmycart", DeepLinkEntry.TargetType.METHOD,
                    StartMyCartDeepLinks::class, StartMyCartDeepLinks::buildIntentForWebDeepLink, ""
                )
            )
        )
    }
}
