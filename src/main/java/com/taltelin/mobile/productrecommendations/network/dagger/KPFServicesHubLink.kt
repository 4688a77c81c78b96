/*
 * String configuration on key KPFServiceHubNativeAmp whose sample URL keeps #{banner.site} as a
 * placeholder, listed by KPFServiceHubModule.
 */
package com.taltelin.mobile.productrecommendations.network.dagger

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * KPFServiceHubLinkEnabled uses the same key as a boolean; the environment is passed positionally.
 */
object KPFServicesHubLink : StringConfiguration(
    key = "KPFServiceHubNativeAmp",
    group = creditableHulkConfigGroup,
    description = "Whether to show Kpf Service Hub All Payments & Services",
    sampleValues = listOf(
        SampleValue(
            label = "KPF Service Hub Url",
            value = "https://www.#{banner.site}/o/services"
        )
    ),
    ConfigurationEnvironment.Production
)
