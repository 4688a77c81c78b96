/*
 * Ties a NavigationItem to a StringConfiguration as an ExternalLink, passing 0 as ExternalLink's
 * second argument.
 */
package com.taltelin.mobile.ui.navigation.configurations

import com.taltelin.configuration.resolver.StringConfiguration
import com.taltelin.mobile.ui.navigation.ExternalLink
import com.taltelin.mobile.ui.navigation.NavigationItem

class ExternalConfigurationManagerLink(
    navigationItem: NavigationItem,
    val stringConfiguration: StringConfiguration
) : ExternalLink(navigationItem, 0)
