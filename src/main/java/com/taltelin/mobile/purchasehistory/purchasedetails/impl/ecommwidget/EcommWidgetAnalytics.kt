package com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget

import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Analytics class for the e-commerce widget.
 */
internal class EcommWidgetAnalytics @Inject constructor(
    private val telemeter: Telemeter
) {
    /**
     * Records navigation to pickup.
     */
    fun navigateToPickup() {
        // Each call records one event and sends no order or user data.
        telemeter.record(EcommWidgetEvent.NavigateToPickup)
    }

    /**
     * Records navigation to delivery.
     */
    fun navigateToDelivery() {
        telemeter.record(EcommWidgetEvent.NavigateToDelivery)
    }
}
