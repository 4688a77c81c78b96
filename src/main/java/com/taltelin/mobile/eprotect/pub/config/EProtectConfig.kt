package com.taltelin.mobile.eprotect.pub.config

import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * The EProtectConfig configuration object that holds the configuration group for eprotect.
 */
object EProtectConfig {
    /**
     * Both configurations below share this one group, so they are listed together under
     * "EProtect". Being private, only objects declared inside EProtectConfig can join it.
     */
    private val eProtectConfigGroup = ConfigurationGroup("EProtect")

    /**
     * The eProtect configuration for merchant ID.
     */
    object EProtectMerchantID : StringConfiguration(
        key = "EProtectMerchantIDAndroid",
        group = eProtectConfigGroup,
        description = "The eProtect merchant ID string",
        sampleValues = listOf(SampleValue("merchantId", "<some merchant id>"))
    )

    /**
     * The eProtect configuration for the shared key.
     */
    object EProtectSharedKey : StringConfiguration(
        key = "EProtectSharedKeyAndroid",
        group = eProtectConfigGroup,
        description = "The eProtect shared key string",
        sampleValues = listOf(SampleValue("sharedKey", "<some shared key>"))
    )
}
