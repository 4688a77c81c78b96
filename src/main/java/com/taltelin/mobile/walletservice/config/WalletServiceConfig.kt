/*
 * Declares the Wallet Service configuration group with one boolean flag, keyed GetCardsFromVault,
 * which chooses cards from the old vault over the new wallet.
 */
package com.taltelin.mobile.walletservice.config

import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.resolver.BooleanConfiguration

object WalletServiceConfig {
    private val walletServiceConfigurationGroup: ConfigurationGroup =
        ConfigurationGroup("Wallet Service")

    object GetCardsFromVault : BooleanConfiguration(
        key = "GetCardsFromVault",
        group = walletServiceConfigurationGroup,
        description = "Get cards from old vault instead of new wallet"
    )
}
