package com.taltelin.mobile.cart.injection

import com.taltelin.configuration.ConfigurationGroup

/**
 * Configuration group for cart features.
 */
val cartConfigurationGroup = ConfigurationGroup("Cart")
