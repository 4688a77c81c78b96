/*
 * Declares the Pharmacy configuration group that the setting objects here pass as their group.
 */
package com.taltelin.mobile.pharmacy.impl

import com.taltelin.configuration.ConfigurationGroup

public val pharmacyConfigurationGroup: ConfigurationGroup = ConfigurationGroup(
    name = "Pharmacy"
)
