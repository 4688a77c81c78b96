/*
 * Immutable impression record implementing AmpFacet; only the title and usage context have
 * defaults, so nullable duration, identifiers and index must still be passed explicitly.
 */
package com.taltelin.amp.analytics

data class AmpImpressionFacet(
    val analyticsTitle: String? = null,
    val usageContext: String? = null,
    val navigationSource: AnalyticsNavigationSource,
    val analyticsContext: AnalyticsContext,
    val viewDuration: Long?,
    val viewStatus: ViewStatus,
    val impressionId: String?,
    val espotId: String?,
    val slotId: String?,
    val index: Int?
) : AmpFacet
