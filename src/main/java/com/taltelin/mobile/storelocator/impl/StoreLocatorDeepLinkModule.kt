/*
 * Exposes a single DeepLinkRegistry, built through createDeepLinkRegistry on the first read of
 * deepLinkRegistry.
 */
package com.taltelin.mobile.storelocator.impl

import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistryProvider

/** Provides a [DeepLinkRegistry]. */
public object StoreLocatorDeepLinkModule : DeepLinkRegistryProvider<StoreLocatorDeepLinkModule.DeepLinkRegistry> {

    open class DeepLinkRegistry(entries: List<DeepLinkEntry>) : BaseDeepLinkRegistry(entries)

    /**
     * If createDeepLinkRegistry throws, lazy keeps no value, so each later read runs it again.
     */
    override val deepLinkRegistry: DeepLinkRegistry by lazy { createDeepLinkRegistry<DeepLinkRegistry>() }
}
