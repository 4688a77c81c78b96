package com.taltelin.amp.analytics

import com.taltelin.telemetry.facet.UnresolvedFacet

/**
 * Base facet object implementation of [UnresolvedFacet] so that when implemented uses can make use of easy mapping of a content specific facet to
 * its resolved form
 */
interface AmpFacet : UnresolvedFacet
