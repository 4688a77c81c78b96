/*
 * Exposes the shopping-list deep-link registry, built once on first read of deepLinkRegistry by
 * the createDeepLinkRegistry extension on this object; later reads get that same instance.
 */
package com.taltelin.mobile.shoppinglist.wiring

import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistryProvider

object ShoppingListDeepLinkModule : DeepLinkRegistryProvider<ShoppingListDeepLinkModule.DeepLinkRegistry> {
    open class DeepLinkRegistry(entries: List<DeepLinkEntry>) : BaseDeepLinkRegistry(entries)

    override val deepLinkRegistry: DeepLinkRegistry by lazy { createDeepLinkRegistry<DeepLinkRegistry>() }
}
