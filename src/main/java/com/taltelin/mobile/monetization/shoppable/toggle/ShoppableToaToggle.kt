package com.taltelin.mobile.monetization.shoppable.toggle

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Feature toggle to put ShoppableToas live.
 */
object ShoppableToaToggle : BooleanConfiguration(
    key = "ShoppableToas",
    group = bananaStandConfigGroup,
    description = "Enables a product carousel under the TOA on click rather than deeplinking to search",
    environment = ConfigurationEnvironment.Production
)
