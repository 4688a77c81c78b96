/*
 * Immutable navigation record implementing AmpFacet; destination is the only nullable property
 * without a default, so callers must pass it alongside source and context.
 */
package com.taltelin.amp.analytics

data class AmpNavigationFacet(
    val analyticsTitle: String? = null,
    val usageContext: String? = null,
    val navigationSource: AnalyticsNavigationSource,
    val analyticsContext: AnalyticsContext,
    val destination: String?,
    val myAction: String? = null,
    val impressionId: String? = null,
    val espotId: String? = null,
    val slotId: String? = null
) : AmpFacet
