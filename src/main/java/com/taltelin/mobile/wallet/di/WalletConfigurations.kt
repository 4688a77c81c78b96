/*
 * Contributes all seven Wallet configuration entries to a Dagger multibound set of
 * BaseConfiguration, so the app-wide configuration set includes them.
 */
package com.taltelin.mobile.wallet.di

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.wallet.config.WalletConfig
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Dependency injection module for Wallet configurations.
 */
@Module
@StabilityInferred(parameters = 0)
object WalletConfigurations {
    @Provides
    @ElementsIntoSet
    fun provideConfigurations(): Set<BaseConfiguration<*>> {
        return hashSetOf<BaseConfiguration<*>>(
            WalletConfig.EProtectMerchantID,
            WalletConfig.EProtectSharedKey,
            WalletConfig.WalletVersion2,
            WalletConfig.WalletManagementEndPoint,
            WalletConfig.EnableSnapEBT,
            WalletConfig.EnableSnapEBTApi,
            WalletConfig.ForceEmptyEBTCardList
        )
    }
}
