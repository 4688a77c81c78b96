package com.taltelin.mobile.storeordering

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Container of toggle info for Store ordering
 */
object StoreOrderingConfigurations {
    val toggleGroup = ConfigurationGroup("A La Mode (Store Mode)")

    /**
     * Keys differ in capitalization; copy them exactly, since renaming changes which toggle is
     * read.
     */
    const val ORDER_AHEAD = "orderAhead"
    /**
     * Inverted sense: on disables the widget, whereas ORDER_AHEAD on enables the feature.
     */
    const val ORDER_AHEAD_WIDGET_DISABLED = "OrderAheadWidgetDisabled"

    /**
     * Toggle to enable the client order ahead feature
     */
    object OrderAhead : BooleanConfiguration(
        key = ORDER_AHEAD,
        group = toggleGroup,
        description = "If on, order ahead should be enabled",
        environment = ConfigurationEnvironment.Production
    )

    /**
     * Toggle to disable the order ahead widget
     */
    object OrderAheadWidgetDisabled : BooleanConfiguration(
        key = ORDER_AHEAD_WIDGET_DISABLED,
        group = toggleGroup,
        description = "If on, order ahead widget should be disabled",
        environment = ConfigurationEnvironment.Production
    )
}
