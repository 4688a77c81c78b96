/*
 * Exposes the membership deep-link registry through a provider object; the registry is built on
 * the first read of deepLinkRegistry and reused afterwards.
 */
package com.taltelin.mobile.membership.enrollment.di

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistryProvider

@StabilityInferred(parameters = 0)
object MembershipDeepLinksModule : DeepLinkRegistryProvider<MembershipDeepLinksModule.DeepLinkRegistry> {
    open class DeepLinkRegistry(entries: List<DeepLinkEntry>) : BaseDeepLinkRegistry(entries)

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build only one
     * registry.
     */
    override val deepLinkRegistry by lazy {
        createDeepLinkRegistry<DeepLinkRegistry>()
    }
}
