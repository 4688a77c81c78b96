/*
 * Boolean configuration on key KPFServiceHubNativeAmpV2, registered by KPFServiceHubModule.
 */
package com.taltelin.mobile.productrecommendations.network.dagger

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Its key is KPFServiceHubNativeAmp plus V2; two other objects here use that base key.
 */
object KpfProdRecsV2Enabled : BooleanConfiguration(
    key = "KPFServiceHubNativeAmpV2",
    group = creditableHulkConfigGroup,
    description = "Native V2 Amp Page all Payments & Services",
    environment = ConfigurationEnvironment.Production
)
