/*
 * Holds one composable lambda, created once, that renders EcommWidgetViewCompose with two empty
 * callbacks.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget

import androidx.compose.runtime.Composable

object `ComposableSingletons$EcommWidgetViewComposeKt` {
    // Widget with no-op callbacks
    internal val lambda_1: @Composable () -> Unit = {
        EcommWidgetViewCompose({}, {})
    }
}
