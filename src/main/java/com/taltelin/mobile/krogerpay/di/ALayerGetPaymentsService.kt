/*
 * Declares one boolean toggle for getPayments, grouped under KungFuPandaConfigGroup and
 * contributed to Dagger by ALayerGetPaymentsTogglesModule.
 */
package com.taltelin.mobile.krogerpay.di

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object ALayerGetPaymentsService : BooleanConfiguration(
    "ALayerGetPaymentsService",
    KungFuPandaConfigGroup,
    "Use A-Layer service for getPayments",
    ConfigurationEnvironment.Production
)
