/*
 * Extends AnalyticsScope with one required String property, updatePaymentMethodComponentName, for
 * implementers to supply.
 */
package com.taltelin.analytics.scopes

interface AnalyticsScopeWithUpdatePaymentMethod : AnalyticsScope {
    val updatePaymentMethodComponentName: String
}
