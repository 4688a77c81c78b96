/*
 * Converts an AMP unresolved facet into telemetry facets by dispatching twice, first on the
 * facet's kind and then on the runtime type of its navigationSource. Each supported pairing is
 * handed to a matching AmpAnalyticsFacets function. Every unsupported pairing yields null, which
 * the trailing elvis turns into an IllegalArgumentException. As a result, resolve either returns a
 * list or throws.
 */
package com.taltelin.mobile.analyticsTransforms

import com.taltelin.amp.analytics.AmpCallFacet
import com.taltelin.amp.analytics.AmpFacet
import com.taltelin.amp.analytics.AmpImpressionFacet
import com.taltelin.amp.analytics.AmpNavigationFacet
import com.taltelin.amp.analytics.AmpToggleFacet
import com.taltelin.amp.assets.text.TextAnalyticsNavigationSource
import com.taltelin.amp.autorotator.AutoRotatorAnalyticsNavigationSource
import com.taltelin.amp.espot.EspotAnalyticsNavigationSource
import com.taltelin.amp.header.HeaderAnalyticsNavigationSource
import com.taltelin.amp.hero.HeroAnalyticsNavigationSource
import com.taltelin.amp.image.imagenav.ImageNavAnalyticsNavigationSource
import com.taltelin.amp.listitem.ListItemAnalyticsNavigationSource
import com.taltelin.amp.quicklinks.QuickLinkAnalyticsNavigationSource
import com.taltelin.amp.tabs.TabsAnalyticsNavigationSource
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.FacetResolver
import com.taltelin.telemetry.facet.UnresolvedFacet
import javax.inject.Inject

/**
 * The class holds no state, so the separate providers in AmpAnalyticsModule can each receive an
 * instance without sharing anything.
 */
class AmpAnalyticsResolver @Inject constructor(): FacetResolver {

    /**
     * Reports the common AmpFacet base type, while the module registers this resolver under the
     * four concrete subclasses.
     */
    override fun getType(): Class<*> {
        return AmpFacet::class.java
    }

    override fun resolve(unresolvedFacet: UnresolvedFacet): List<Facet> {
        // Every inner else and the outer else produce null, so the whole when expression is null
        // exactly when the pairing is unsupported. That null triggers the throw that follows it.
        return when (unresolvedFacet) {
            is AmpNavigationFacet -> {
                // Text, header, tabs and auto-rotator sources share the generic navigation
                // resolution. Each of the other five source types has its own resolver.
                when (unresolvedFacet.navigationSource) {
                    is TextAnalyticsNavigationSource,
                    is HeaderAnalyticsNavigationSource,
                    is TabsAnalyticsNavigationSource,
                    is AutoRotatorAnalyticsNavigationSource -> AmpAnalyticsFacets.resolveNavigationFacet(
                        unresolvedFacet
                    )
                    is ImageNavAnalyticsNavigationSource -> {
                        // toList adapts this function's result to the List this method must
                        // return.
                        AmpAnalyticsFacets.resolveImageNavigationFacet(unresolvedFacet).toList()
                    }
                    is EspotAnalyticsNavigationSource -> {
                        AmpAnalyticsFacets.resolveEspotFacet(unresolvedFacet)
                    }
                    is HeroAnalyticsNavigationSource -> {
                        AmpAnalyticsFacets.resolveHeroFacet(unresolvedFacet)
                    }
                    is ListItemAnalyticsNavigationSource -> {
                        AmpAnalyticsFacets.resolveListItemNavigationFacet(unresolvedFacet)
                    }
                    is QuickLinkAnalyticsNavigationSource -> {
                        AmpAnalyticsFacets.resolveQuickLinkFacet(unresolvedFacet)
                    }
                    else -> {
                        // Navigation facets from any other source type end up in the exception.
                        null
                    }
                }
            }
            is AmpCallFacet -> {
                // Only text sources are supported for call facets.
                when (unresolvedFacet.navigationSource) {
                    is TextAnalyticsNavigationSource -> {
                        AmpAnalyticsFacets.resolveCallFacet(unresolvedFacet)
                    }
                    else -> {
                        null
                    }
                }
            }
            is AmpToggleFacet -> {
                // Only list-item sources are supported for toggle facets, and they use the
                // list-item resolver rather than the navigation one.
                when (unresolvedFacet.navigationSource) {
                    is ListItemAnalyticsNavigationSource -> {
                        AmpAnalyticsFacets.resolveListItemFacet(unresolvedFacet)
                    }
                    else -> {
                        null
                    }
                }
            }
            is AmpImpressionFacet -> {
                // Only espot sources are supported for impression facets.
                when (unresolvedFacet.navigationSource) {
                    is EspotAnalyticsNavigationSource -> {
                        AmpAnalyticsFacets.resolveImpressionFacet(unresolvedFacet)
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
                // An UnresolvedFacet that is none of the four AMP kinds also ends in the
                // exception.
                null
            }
        }
                ?: throw IllegalArgumentException("Unable to map ${unresolvedFacet::class} into nAMP facet")
    }
}
