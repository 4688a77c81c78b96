/*
 * Carries call analytics as an AmpFacet. navigationSource, analyticsContext and phoneNumber have
 * no defaults, so they must be passed.
 */
package com.taltelin.amp.analytics

data class AmpCallFacet(
    val analyticsTitle: String? = null,
    val usageContext: String? = null,
    val navigationSource: AnalyticsNavigationSource,
    val analyticsContext: AnalyticsContext,
    val phoneNumber: String?,
) : AmpFacet
