package com.taltelin.deeplink

/** A feature's holder of its deep link registry. */
interface DeepLinkRegistryProvider<T : BaseDeepLinkRegistry> {
    val deepLinkRegistry: T
}
