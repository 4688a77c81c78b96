package com.taltelin.mobile.productrecommendations.network.dagger

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * Link string on key KPFGiftCardRewards; the sample keeps #{banner.site} as a placeholder.
 */
@Suppress("MagicNumber")
object KPFGiftCardRewardsLink : StringConfiguration(
    key = "KPFGiftCardRewards",
    group = creditableHulkConfigGroup,
    description = "Turn logging on or off",
    sampleValues = listOf(
        SampleValue(
            label = "Gift Card Fuel Rewards",
            value = "https://www.#{banner.site}/o/gift-cards"
        )
    ),
    ConfigurationEnvironment.Production
)
