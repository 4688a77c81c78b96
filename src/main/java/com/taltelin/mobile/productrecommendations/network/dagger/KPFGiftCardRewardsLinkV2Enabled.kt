package com.taltelin.mobile.productrecommendations.network.dagger

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Boolean on key KPFGiftCardRewards, which KPFGiftCardRewardsLink also reads as the link string.
 */
@Suppress("MagicNumber")
object KPFGiftCardRewardsLinkV2Enabled : BooleanConfiguration(
    key = "KPFGiftCardRewards",
    group = creditableHulkConfigGroup,
    description = "Gift Card & Fuel Rewards",
    environment = ConfigurationEnvironment.Production
)
