/*
 * Exposes the purchase-history deep-link registry as a singleton provider; the registry is built
 * once, on first access, through createDeepLinkRegistry, and then reused.
 */
package com.taltelin.mobile.purchasehistory.view.deeplink

import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistryProvider

public object PurchaseHistoryDeepLinkModule :
  DeepLinkRegistryProvider<PurchaseHistoryDeepLinkModule.DeepLinkRegistry> {

  public open class DeepLinkRegistry(entries: List<DeepLinkEntry>) :
    BaseDeepLinkRegistry(entries)

  override val deepLinkRegistry: DeepLinkRegistry by lazy { createDeepLinkRegistry<DeepLinkRegistry>() }
}
