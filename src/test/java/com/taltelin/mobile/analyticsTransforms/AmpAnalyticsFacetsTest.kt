/*
 * Calls AmpAnalyticsFacets' two resolvers directly with AMP navigation and impression facets and
 * checks the behavioral analytics records they return. Both facets share one source and one
 * AnalyticsContext whose userInfo holds the page name under PAGE_NAME; each record's pageName is
 * expected to match it. The impression test also checks that an impression without an espot id
 * resolves to no facets.
 */
package com.taltelin.mobile.analyticsTransforms

import com.taltelin.amp.analytics.AmpImpressionFacet
import com.taltelin.amp.analytics.AmpNavigationFacet
import com.taltelin.amp.analytics.AnalyticsContext
import com.taltelin.amp.analytics.AnalyticsNavigationSource
import com.taltelin.amp.analytics.ViewStatus
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.MakeAGoodImpressionMonetization
import com.taltelin.analytics.scenarios.HeroClick
import com.taltelin.analytics.scenarios.MakeAGoodImpression
import com.taltelin.analytics.values.AppPageName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * An AMP asset's navigation or impression becomes the behavioral analytics record of the page that
 * shows it.
 */
class AmpAnalyticsFacetsTest {
    private val source = AnalyticsNavigationSource("home")
    /**
     * The context's index is 0, and the hero click built from it reports itemIndex 1. The
     * impression below carries its own index.
     */
    private val context = AnalyticsContext(index = 0, userInfo = mutableMapOf(AnalyticsContext.PAGE_NAME to AppPageName.Home))

    @Test
    fun heroClickReportsAMissingIndexAsTheFirstPosition() {
        val click = AmpAnalyticsFacets.resolveHeroFacet(
            AmpNavigationFacet(analyticsTitle = "Weekly deals", navigationSource = source, analyticsContext = context, destination = null)
        ).single().value as HeroClick

        // 1L is the first position, counted from one.
        assertEquals(1L, click.itemIndex)
        assertEquals("Weekly deals", click.usageContext)
        assertEquals(AppPageName.Home, click.pageName)
    }

    @Test
    fun impressionEndCarriesItsDurationAndIsDroppedWithoutIds() {
        val seen = AmpImpressionFacet(
            analyticsTitle = "Banner", navigationSource = source, analyticsContext = context, viewDuration = 1500,
            viewStatus = ViewStatus.END, impressionId = "imp-1", espotId = "esp-1", slotId = "slot-9", index = 2
        )

        // The resolver may return other facets too, so the first BehavioralAnalyticsFacet is taken
        // as the impression record.
        val impression = AmpAnalyticsFacets.resolveImpressionFacet(seen)
            .filterIsInstance<BehavioralAnalyticsFacet<*>>().first().value as MakeAGoodImpression
        assertEquals(MakeAGoodImpressionMonetization.ViewStatus.End, impression.monetization.status)
        // viewDuration 1500 becomes a viewDelta of 1500.0 as a Double. The !! fails the test if an
        // ended impression has no delta.
        assertEquals(1500.0, impression.monetization.viewDelta!!, 0.0)
        // The espotId, not the impressionId, becomes the monetization id, and the facet's own
        // index 2 becomes position 2L.
        assertEquals("esp-1", impression.monetization.id)
        assertEquals("slot-9", impression.slotId)
        assertEquals(2L, impression.position)
        assertEquals(AppPageName.Home, impression.pageName)
        // With espotId null the resolver returns an empty list, so no record is made.
        assertTrue(AmpAnalyticsFacets.resolveImpressionFacet(seen.copy(espotId = null)).isEmpty())
    }
}
