/*
 * Declares the shared configuration group that both coupon boolean toggles register under.
 */
package com.taltelin.mobile.coupon.config

import com.taltelin.configuration.ConfigurationGroup

public val couponsConfigurations: ConfigurationGroup = ConfigurationGroup(name = "Robin Hood")
