/*
 * Defines a string-list configuration in checkoutConfigurationGroup naming the vendor IDs whose
 * delivery allows SNAP online; the sample and the development value list the same four IDs.
 */
package com.taltelin.mobile.checkout

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringListConfiguration

/**
 * The development value joins the IDs with "|", the same delimiter, so "IC001|OC001|NU001|SH001"
 * splits back into four entries.
 */
object CheckoutSNAPOnlineDeliveryProviders : StringListConfiguration(
    group = checkoutConfigurationGroup,
    key = "CheckoutSNAPOnlineDeliveryProviders",
    description = "Provide a list of delivery providers that allow SNAP online",
    sampleValues = listOf(SampleValue("All Delivery providers", listOf(OrderProvider.INSTACART_VENDOR_ID, OrderProvider.OCADO_VENDOR_ID, OrderProvider.NURO_VENDOR_ID, OrderProvider.SHIPT_VENDOR_ID))),
    environment = ConfigurationEnvironment.Development(
        true,
        listOf(OrderProvider.INSTACART_VENDOR_ID, OrderProvider.OCADO_VENDOR_ID, OrderProvider.NURO_VENDOR_ID, OrderProvider.SHIPT_VENDOR_ID).joinToString(separator = "|")
    ),
    delimiter = "|"
)
