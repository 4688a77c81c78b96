package com.taltelin.mobile.coupon.config

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Define the `Configuration` for the feature that turns on the Get Coupons
 *  Network Calls to A Layer
 *
 * [name] - The name of the configuration
 *
 * [appConfigurationGroup] - The configuration group that this configuration belongs
 *          to
 * [labelText] - The description of the configuration for that [name]
 *
 * [environmentMap] - Mapping of the values of this configuration in each of the
 *          environments
 */
public object GetCouponsALayerConversion :
    BooleanConfiguration(
        key = "GetCouponsALayer",
        group = couponsConfigurations,
        description = "Bootstrap Toggle to turn on Get Coupons A Layer",
        environment = ConfigurationEnvironment.Development(false)
    )
