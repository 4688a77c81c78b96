/*
 * Immutable toggle record implementing AmpFacet; toggleState is a nullable string defaulting to
 * null, while source and context must be supplied.
 */
package com.taltelin.amp.analytics

data class AmpToggleFacet(
    val analyticsTitle: String? = null,
    val navigationSource: AnalyticsNavigationSource,
    val toggleState: String? = null,
    val analyticsContext: AnalyticsContext
) : AmpFacet
