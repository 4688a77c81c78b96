/*
 * Declares the Wallet feature's runtime configuration entries. Each entry is a singleton object
 * that extends a boolean or string configuration resolver, and all of them are registered under
 * one shared "Wallet" group. Two string constants hold the values that the SNAP/EBT string entry
 * recognizes, so code reading that entry can compare the resolved string against them. The DI
 * module in this package gathers these entries into a set.
 */
package com.taltelin.mobile.wallet.config

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.BooleanConfiguration
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * Configuration toggles and values for the Wallet feature.
 */
@StabilityInferred(parameters = 0)
object WalletConfig {
    /**
     * EnableSnapEBT value that, per its sample description, shows SNAP only when checkout's
     * SnapTestingEligibility is eligible. Callers match the resolved string against this constant,
     * so changing the text changes which configured value matches.
     */
    const val SNAP_RESTRICTED_ACCOUNTS_ONLY = "RESTRICTED_ACCOUNTS_ONLY"
    /**
     * EnableSnapEBT value that shows SNAP for all users. Any other string, such as the "invalid
     * value" sample, matches neither constant.
     */
    const val SNAP_ALL_USERS_ELIGIBLE = "ALL_USERS"

    /**
     * Group shared by every nested entry below. A nested object reads it when that object is first
     * initialized, and that read initializes WalletConfig first, so the group already exists.
     */
    private val walletConfigurationGroup = ConfigurationGroup(name = "Wallet")

    /**
     * Force an empty card list for ebt operations.
     */
    object ForceEmptyEBTCardList : BooleanConfiguration(
        key = "ForceEmptyEBTCardList",
        group = walletConfigurationGroup,
        description = "Force an empty card list when adding SNAP/EBT payment to an order"
    )

    /**
     * Toggles version 2 of the wallet screen.
     */
    object WalletVersion2 : BooleanConfiguration(
        key = "WalletVersion2_Android",
        group = walletConfigurationGroup,
        description = "Enable version 2 of the wallet screen as well as the payment gateway APIs",
        ConfigurationEnvironment.Production
    )

    /**
     * A wallet management endpoint toggle.
     */
    object WalletManagementEndPoint : BooleanConfiguration(
        key = "WalletManagementEndPoint",
        group = walletConfigurationGroup,
        description = "Enable walletManagement Api",
        ConfigurationEnvironment.Development(false)
    )

    /**
     * SNAP/EBT toggle.
     */
    object EnableSnapEBT : StringConfiguration(
        key = "EnableSnapEBT",
        group = walletConfigurationGroup,
        description = "Enable SNAP/EBT functionality for the application",
        sampleValues = listOf(
            SampleValue("Not a valid toggle value", "invalid value"),
            SampleValue(
                "Only show SNAP if SnapTestingEligibility in " +
                    "checkout is eligible",
                SNAP_RESTRICTED_ACCOUNTS_ONLY
            ),
            SampleValue("Show SNAP for all users", SNAP_ALL_USERS_ELIGIBLE)
        )
    )

    /**
     * SNAP/EBT direct API toggle instead of using the SDK.
     */
    object EnableSnapEBTApi : BooleanConfiguration(
        key = "EnableSnapEBTApi",
        group = walletConfigurationGroup,
        description = "Enable SNAP/EBT direct API call instead of SDK"
    )

    // EProtect configurations.

    /**
     * The eProtect merchant ID string.
     */
    object EProtectMerchantID : StringConfiguration(
        key = "EProtectMerchantIDAndroid",
        group = walletConfigurationGroup,
        description = "The eProtect merchant ID string",
        sampleValues = listOf(SampleValue("merchantId", "<some merchant id>"))
    )

    /**
     * The eProtect shared key string.
     */
    object EProtectSharedKey : StringConfiguration(
        key = "EProtectSharedKeyAndroid",
        group = walletConfigurationGroup,
        description = "The eProtect shared key string",
        sampleValues = listOf(SampleValue("sharedKey", "<some shared key>"))
    )
}
