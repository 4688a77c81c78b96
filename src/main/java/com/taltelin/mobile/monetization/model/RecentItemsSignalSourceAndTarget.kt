/*
 * Boolean flag keyed RecentItemsSignalSourceAndTarget in bananaStandConfigGroup for
 * ConfigurationEnvironment.Production; its description is three string literals joined with plus
 * into one constant string.
 */
package com.taltelin.mobile.monetization.model

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object RecentItemsSignalSourceAndTarget : BooleanConfiguration(
    "RecentItemsSignalSourceAndTarget",
    bananaStandConfigGroup,
    "When true, will take the new Signal Source: UPC and Target: RECENT_ITEMS " +
        "if its disable the config will remain Target: PURCHASE_HISTORY and " +
        "SignalSource: START_MY_CART",
    ConfigurationEnvironment.Production
)
