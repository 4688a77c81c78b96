/*
 * Closed set of delivery services, each a singleton carrying fixed lowercase text.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The delivery service values of legacy usage analytics.
 */
sealed class DeliveryService(val value: String) {
    // Returns that text, so Instacart gives "instacart".
    override fun toString(): String = value.toString()

    object Ocado : DeliveryService("ocado")

    object HomeDeliveryShipNuro : DeliveryService("home delivery ship nuro")

    object Instacart : DeliveryService("instacart")

    object HomeDelivery : DeliveryService("home delivery")
}
