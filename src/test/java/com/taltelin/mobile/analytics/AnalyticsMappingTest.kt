/*
 * Checks the translations between the app's page names and error categories and the legacy
 * analytics ones, and how a service error event fills both its legacy scenario and its v1 record.
 * Each test builds its values directly and reads the mapping properties, so no telemeter or relay
 * is involved. The third test searches the event's facets by type, taking the one Scenario facet
 * and the one ScenarioData facet.
 */
package com.taltelin.mobile.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.NonCustomerFacingServiceError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.appPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analytics.events.NonCustomerFacingServiceErrorEvent
import com.taltelin.mobile.analytics.extension.legacyCategory
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.NonCustomerFacingServiceErrorScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AnalyticsMappingTest {
    @Test
    fun pageNamesMapBothWaysAndKeepUnlistedPages() {
        // A listed page must map both ways: Home goes to HomePages.Home, and the next line maps
        // that back to AppPageName.Home.
        assertEquals(AnalyticsPageName.HomePages.Home, AppPageName.Home.getAnalyticsPageName())
        assertEquals(AppPageName.Home, AnalyticsPageName.HomePages.Home.appPageName)

        // A page with no entry in the mapping falls back to AnalyticsPageName.Custom holding the
        // given text. Mapping it back rebuilds an equal NativeAmpScreenPage, so the round trip
        // loses nothing.
        val unlisted = AppPageName.NativeAmpScreenPage("weekly deals hub").getAnalyticsPageName()
        assertTrue(unlisted is AnalyticsPageName.Custom)
        assertEquals("weekly deals hub", unlisted.value)
        assertEquals(AppPageName.NativeAmpScreenPage("weekly deals hub"), unlisted.appPageName)
    }

    @Test
    fun errorCategoriesMapToLegacyCategoriesByName() {
        assertEquals(AnalyticsObject.ErrorCategory.PharmacyAndWellness, ErrorCategory.PharmacyAndWellness.legacyCategory)
        assertEquals(AnalyticsObject.ErrorCategory.InStore, ErrorCategory.InStore.legacyCategory)
        // A Custom category keeps its own string, here "loyalty", inside the legacy Custom
        // category.
        val custom = ErrorCategory.Custom(categoryValue = "loyalty").legacyCategory
        assertTrue(custom is AnalyticsObject.ErrorCategory.Custom)
        assertEquals("loyalty", custom.value)
    }

    @Test
    fun serviceErrorWithoutResponseCodeReportsMinusOne() {
        // A null responseCode is the case under test. The legacy map reports it as the string
        // "-1", and the v1 record reports it as the Long -1L.
        val facets = NonCustomerFacingServiceErrorEvent(
            strippedUrl = "/cart/123",
            errorCategory = ErrorCategory.Cart,
            responseCode = null,
            failedCorrelationID = "c-1"
        ).facets

        // single() also asserts that the event carries exactly one legacy Scenario facet; a second
        // one would throw.
        val legacy = facets.filterIsInstance<BehavioralAnalyticsFacet.Scenario>().single()
            .value as NonCustomerFacingServiceErrorScenario
        // The legacy error is a flat string map. The Cart category is written as lower-case
        // "cart", and the URL passes through unchanged as endpoint.
        assertEquals(
            mapOf("errorCategory" to "cart", "endpoint" to "/cart/123", "responseCode" to "-1", "correlationId" to "c-1"),
            legacy.errors.single().value
        )
        val v1 = facets.filterIsInstance<BehavioralAnalyticsFacet.ScenarioData>().single()
            .value as NonCustomerFacingServiceError
        assertEquals(-1L, v1.errors.single().errorCode)
        assertEquals("cart", v1.errors.single().errorCategory)
    }
}
