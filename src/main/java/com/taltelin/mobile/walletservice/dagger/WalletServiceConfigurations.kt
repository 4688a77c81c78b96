/*
 * Dagger module that adds the Wallet Service flag to the shared Set<BaseConfiguration<*>>, where
 * @ElementsIntoSet merges it with other modules' entries.
 */
package com.taltelin.mobile.walletservice.dagger

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.walletservice.config.WalletServiceConfig
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object WalletServiceConfigurations {

    @Provides
    @ElementsIntoSet
    fun provideConfigurations(): Set<BaseConfiguration<*>> = hashSetOf(
        WalletServiceConfig.GetCardsFromVault
    )
}
