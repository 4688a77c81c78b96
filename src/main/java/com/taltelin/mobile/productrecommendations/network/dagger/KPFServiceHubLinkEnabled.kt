/*
 * Boolean configuration on key KPFServiceHubNativeAmp, registered through KPFServiceHubModule with
 * the other Creditable Hulk settings.
 */
package com.taltelin.mobile.productrecommendations.network.dagger

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Shares its key with the string configuration KPFServicesHubLink.
 */
object KPFServiceHubLinkEnabled : BooleanConfiguration(
    key = "KPFServiceHubNativeAmp",
    group = creditableHulkConfigGroup,
    description = "Whether to show Kpf Service Hub All Payments & Services",
    environment = ConfigurationEnvironment.Production
)
