/*
 * Declares a production string configuration in the checkout group holding the link shown on the
 * order confirmation page.
 */
package com.taltelin.mobile.checkout

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * The lookup key is "SamplerIoLink", which differs from the object name.
 */
object CheckoutSamplerIoLink : StringConfiguration(
    key = "SamplerIoLink",
    group = checkoutConfigurationGroup,
    description = "Enable and provide the link for the Sampler.io link on order confirmation page",
    sampleValues = listOf(
        SampleValue("Sampler", "https://sampler.example/samplebox")
    ),
    ConfigurationEnvironment.Production
)
