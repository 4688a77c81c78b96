/*
 * Declares a production string configuration in the checkout group holding the copy displayed
 * below the time slots; its sample is a whole sentence of display text.
 */
package com.taltelin.mobile.checkout

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * Unlike its neighbours, the key "timeSlotMessage" starts in lower case.
 */
object CheckoutTimeSlotMessage : StringConfiguration(
    key = "timeSlotMessage",
    group = checkoutConfigurationGroup,
    description = "Enable and provide the copy that is displayed below the time slots",
    sampleValues = listOf(SampleValue(
                            "Elderly - high risk shopping hours",
                            "Please save early morning shopping times for seniors 60+ and higher-risk individuals. Check your store for more details."
    )),
    ConfigurationEnvironment.Production
)
