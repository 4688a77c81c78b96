/*
 * Defines one boolean configuration entry, ALayerFuelPayServices, placed in the shared KungFu
 * Panda group with its description and the Production environment.
 */
package com.taltelin.mobile.krogerpay.fuelpay.di

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object ALayerFuelPayServices : BooleanConfiguration(
    "ALayerFuelPayServices",
    getKungFuPandaConfigGroup(),
    "Use A Layer service for Fuel pay",
    ConfigurationEnvironment.Production
)
