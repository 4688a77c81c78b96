/*
 * Exposes the AMP preview deep link registry as a singleton, built lazily on first access by
 * createDeepLinkRegistry, which errors when no generated registry exists.
 */
package com.taltelin.mobile.amp.preview

import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistryProvider

public object AmpPreviewDeepLinkModule : DeepLinkRegistryProvider<AmpPreviewDeepLinkModule.DeepLinkRegistry> {
    override val deepLinkRegistry: DeepLinkRegistry by lazy { createDeepLinkRegistry<DeepLinkRegistry>() }

    public open class DeepLinkRegistry(entries: List<DeepLinkEntry>) : BaseDeepLinkRegistry(entries =
            entries)
}
