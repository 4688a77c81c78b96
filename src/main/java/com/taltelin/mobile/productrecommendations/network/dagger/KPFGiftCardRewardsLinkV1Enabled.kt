/*
 * String configuration on key KPFGiftCardV1Rewards in creditableHulkConfigGroup, contributed to
 * the configuration set by KPFServiceHubModule.
 */
package com.taltelin.mobile.productrecommendations.network.dagger

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * Its sample keeps #{banner.site} as a placeholder, and its environment is Development(false)
 * rather than Production.
 */
@Suppress("MagicNumber")
object KPFGiftCardRewardsLinkV1Enabled : StringConfiguration(
    key = "KPFGiftCardV1Rewards",
    group = creditableHulkConfigGroup,
    description = "Gift Card & Fuel Rewards",
    sampleValues = listOf(
        SampleValue(
            label = "Gift Card Fuel Rewards",
            value = "https://www.#{banner.site}/o/gift-cards"
        )
    ),
    ConfigurationEnvironment.Development(false)
)
