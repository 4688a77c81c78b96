/*
 * Fallback registry factory: calling it always throws an IllegalStateException that names the
 * requested registry class and points to a missing deeplink-processor annotation processor.
 */
@file:JvmName("PharmacyDeepLinksModuleKt")

package com.taltelin.mobile.pharmacy.wiring.modules

import com.taltelin.mobile.pharmacy.wiring.modules.PharmacyDeepLinksModule.DeepLinkRegistry

inline fun <reified T : DeepLinkRegistry> createDeepLinkRegistry(): T {
    error(
        "DeepLinkRegistry wasn't generated for " +
            "${T::class}; " +
            "Is deeplink-processor included as an annotation processor?"
    )
}
