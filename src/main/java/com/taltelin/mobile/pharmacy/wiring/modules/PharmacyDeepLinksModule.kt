/*
 * Exposes the pharmacy deep link registry through DeepLinkRegistryProvider, building it lazily on
 * first access and reusing that one instance afterwards.
 */
package com.taltelin.mobile.pharmacy.wiring.modules

import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistryProvider

object PharmacyDeepLinksModule : DeepLinkRegistryProvider<PharmacyDeepLinksModule.DeepLinkRegistry> {

    override val deepLinkRegistry: DeepLinkRegistry by lazy { createDeepLinkRegistry() }

    open class DeepLinkRegistry(entries: List<DeepLinkEntry>) : BaseDeepLinkRegistry(entries)
}
