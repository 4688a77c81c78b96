/*
 * Builds the pharmacy registry from three METHOD entries. Each entry pairs a URI template with a
 * PharmacyDeepLinks function, and the registry calls that function to produce the Intent.
 */
@file:JvmName("PharmacyDeepLinksModule_DeepLinkRegistryProviderKt")

package com.taltelin.mobile.pharmacy.wiring.modules

import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.mobile.pharmacy.wiring.PharmacyDeepLinks
import com.taltelin.mobile.pharmacy.wiring.modules.PharmacyDeepLinksModule.DeepLinkRegistry

/**
 * The two tracker entries share a description and both reach the Rx tracker builder; the {data}
 * placeholder captures part of the link, but the builders read the whole URI from the source
 * intent rather than the captured value.
 */
fun PharmacyDeepLinksModule.createDeepLinkRegistry(): DeepLinkRegistry = DeepLinkRegistry(
    listOf(
        DeepLinkEntry(
            "pharmacy",
            template = "banner://pharmacy/pharmacy",
            targetType = DeepLinkEntry.TargetType.METHOD,
            identifier = "PHARMACY",
            moduleClass = PharmacyDeepLinks::class,
            extractorFunction = PharmacyDeepLinks::buildIntentForDeepLink,
        ),
        DeepLinkEntry(
            "pharmacy tracker",
            template = "https://www.store.example/rx/tracker?{data}",
            targetType = DeepLinkEntry.TargetType.METHOD,
            identifier = "BootstrapToggle:PharmacyRxTrackerLink",
            moduleClass = PharmacyDeepLinks::class,
            extractorFunction = PharmacyDeepLinks::buildTrackerUniversalLinkIntent,
        ),
        DeepLinkEntry(
            "pharmacy tracker",
            template = "https://short.example/rx/{data}",
            targetType = DeepLinkEntry.TargetType.METHOD,
            identifier = "BootstrapToggle}:PharmacyRxTrackerLink",
            moduleClass = PharmacyDeepLinks::class,
            extractorFunction = PharmacyDeepLinks::buildTrackerUniversalShortLinkIntent,
        ),
    ),
)
