package com.taltelin.mobile.productrecommendations.network.dagger

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Boolean on its own key KPFGiftCardV2Rewards, as KPFGiftCardRewardsLinkV1Enabled has
 * KPFGiftCardV1Rewards; KPFGiftCardRewardsLink reads the link string on KPFGiftCardRewards.
 */
@Suppress("MagicNumber")
object KPFGiftCardRewardsLinkV2Enabled : BooleanConfiguration(
    key = "KPFGiftCardV2Rewards",
    group = creditableHulkConfigGroup,
    description = "Gift Card & Fuel Rewards",
    environment = ConfigurationEnvironment.Production
)
