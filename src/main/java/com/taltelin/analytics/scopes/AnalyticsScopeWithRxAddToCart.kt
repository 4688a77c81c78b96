/*
 * Extends AnalyticsScope with one required property, rxAddToCartComponentName, typed
 * RxAddToCart.ComponentName.
 */
package com.taltelin.analytics.scopes

import com.taltelin.analytics.scenarios.RxAddToCart

interface AnalyticsScopeWithRxAddToCart : AnalyticsScope {
    val rxAddToCartComponentName: RxAddToCart.ComponentName
}
