/*
 * Adds six configuration objects to Dagger's multibound Set<BaseConfiguration<*>> through
 * @ElementsIntoSet, merging them with other contributions to that set.
 */
package com.taltelin.mobile.productrecommendations.network.dagger

import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object KPFServiceHubModule {
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> {
        // Hash set, so no order is kept among the entries.
        return hashSetOf(
            KPFServicesHubLink,
            KPFGiftCardRewardsLink,
            KPFServiceHubLinkEnabled,
            KPFGiftCardRewardsLinkV1Enabled,
            KPFGiftCardRewardsLinkV2Enabled,
            KpfProdRecsV2Enabled
        )
    }
}
