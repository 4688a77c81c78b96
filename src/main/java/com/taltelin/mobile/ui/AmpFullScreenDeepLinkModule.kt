package com.taltelin.mobile.ui

import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistryProvider

/**
 * Module that provides the deep link registry for the full screen Amp page.
 * A nested class called DeepLinkRegistry extends BaseDeepLinkRegistry and holds the deep link entries.
 *
 * The entries point to methods for building a deep link to an activity, such as buildAmpFullScreenIntent().
 */
object AmpFullScreenDeepLinkModule : DeepLinkRegistryProvider<AmpFullScreenDeepLinkModule.DeepLinkRegistry> {
    /**
     * Built on first access rather than when the object initializes. If the initializer throws,
     * Kotlin's lazy runs it again on the next access.
     */
    private val deepLinkRegistryDelegate = lazy {
        // The explicit receiver resolves to the extension that builds the entries. The
        // receiver-less throwing fallback cannot match this call.
        this.createDeepLinkRegistry<DeepLinkRegistry>()
    }

    override val deepLinkRegistry by deepLinkRegistryDelegate

    open class DeepLinkRegistry(entries: List<DeepLinkEntry>) :
        BaseDeepLinkRegistry(entries)
}

/**
 * Fallback used when no registry was generated for this module.
 */
inline fun <reified T : AmpFullScreenDeepLinkModule.DeepLinkRegistry> createDeepLinkRegistry(): T =
    throw IllegalStateException(
        "DeepLinkRegistry wasn't generated for ${T::class}; Is deeplink-processor included as an annotation processor?"
    )
