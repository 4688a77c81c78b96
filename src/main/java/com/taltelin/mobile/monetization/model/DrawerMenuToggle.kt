/*
 * Singleton boolean flag keyed DrawerMenuToa in bananaStandConfigGroup for
 * ConfigurationEnvironment.Production; its key, not the object name, identifies the setting.
 */
package com.taltelin.mobile.monetization.model

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object DrawerMenuToggle : BooleanConfiguration(
    "DrawerMenuToa",
    bananaStandConfigGroup,
    "When true, will use the new Toa code in the Drawer Menu",
    ConfigurationEnvironment.Production
)
