package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

/**
 * The event name that a scenario reports.
 */
sealed class EventName(val value: String) {
    override fun toString(): String = value

    object UpdatePaymentMethod : EventName("update payment method")
}
