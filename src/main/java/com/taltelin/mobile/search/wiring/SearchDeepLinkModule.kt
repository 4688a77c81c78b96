/*
 * Exposes the search deep-link registry through DeepLinkRegistryProvider.
 */
package com.taltelin.mobile.search.wiring

import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistryProvider

object SearchDeepLinkModule : DeepLinkRegistryProvider<SearchDeepLinkModule.DeepLinkRegistry> {

    /**
     * lazy builds the four-entry registry on first read and returns the same instance on later
     * reads.
     */
    override val deepLinkRegistry: DeepLinkRegistry by lazy {
        SearchDeepLinkModule.createDeepLinkRegistry<DeepLinkRegistry>()
    }

    open class DeepLinkRegistry(entries: List<DeepLinkEntry>) : BaseDeepLinkRegistry(entries)
}
