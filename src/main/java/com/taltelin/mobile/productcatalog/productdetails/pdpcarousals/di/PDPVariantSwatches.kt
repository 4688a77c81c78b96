/*
 * Declares a production boolean configuration keyed for variant swatches in this package's group.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.di

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * A single shared instance, which the configuration module registers in the multibound set.
 */
internal object PDPVariantSwatches : BooleanConfiguration(
    configurationKeyForProductVariantSwatches,
    configurationGroup,
    "If on, Pdp variant section will show information about swatches",
    ConfigurationEnvironment.Production
)
