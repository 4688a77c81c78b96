/*
 * Turns Opt Up screen interactions into telemetry events. Each method wraps its arguments in an
 * OptUpAnalyticsEvents type and records it on the injected Telemeter. Every method except one is a
 * plain synchronous call. The product view event is a suspend function that first looks up the
 * enriched product on the IO dispatcher and records only if a product comes back.
 */
package com.taltelin.mobile.newoptup.impl.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.newoptup.impl.model.MonthlyScore
import com.taltelin.mobile.newoptup.impl.model.OptUpSurvey
import com.taltelin.mobile.newoptup.impl.model.RatingFilters
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
internal class OptUpAnalyticsManager @Inject constructor(
    private val telemetry: Telemeter,
    private val productFetcher: EnrichedProductFetcher,
    private val banner: TaltelinBanner,
    private val lafSelector: LAFSelectors,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Fire Init App Event
     */
    fun fireInitAppEvent(monthlyScore: MonthlyScore) {
        telemetry.record(OptUpAnalyticsEvents.InitEvent(monthlyScore))
    }

    /**
     * Fire View Info Event
     */
    fun fireViewInfoEvent(monthlyScore: MonthlyScore) {
        telemetry.record(OptUpAnalyticsEvents.ViewInfoEvent(monthlyScore))
    }

    /**
     * Fire Filter Ratings Event
     */
    fun fireFilterEvent(filter: RatingFilters) {
        telemetry.record(OptUpAnalyticsEvents.FilterRatingsEvent(filter))
    }

    /**
     * Fire Expanded View Event
     */
    fun fireCollapseExpandEvent(isExpanded: Boolean, position: Int) {
        telemetry.record(OptUpAnalyticsEvents.ExpandOrderEvent(isExpanded, position))
    }

    /**
     * Fire Navigation Event
     */
    fun fireNavigationEvent(usageContext: String, position: Int? = null) {
        // Internal navigation reuses the navigate event with a null URL.
        // fireExternalNavigationEvent fills the URL in, and that is the only difference between
        // the two.
        telemetry.record(OptUpAnalyticsEvents.OptUpNavigateEvent(null, usageContext, position))
    }

    /**
     * Fire External Link Event
     */
    fun fireExternalNavigationEvent(url: String, usageContext: String, position: Int?) {
        // position has no default here, so callers must pass it, even as null.
        telemetry.record(OptUpAnalyticsEvents.OptUpNavigateEvent(url, usageContext, position))
    }

    /**
     * Fire Survey Event
     */
    fun submitSurveyFeedback(isPositiveFeedback: Boolean, survey: OptUpSurvey) {
        telemetry.record(OptUpAnalyticsEvents.OptUpSurveyEvent(isPositiveFeedback, survey))
    }

    /**
     * Fire Error Event
     */
    fun fireCustomerFacingServiceError(
        errorMessage: String,
        responseCode: Int?,
        endPoint: String?
    ) {
        // responseCode and endPoint may be null and are forwarded unchanged.
        telemetry.record(
            OptUpAnalyticsEvents.OptUpCustomerFacingError(
                errorMessage,
                responseCode,
                endPoint
            )
        )
    }

    /**
     * Fire View Product Event
     */
    suspend fun fireViewProductEvent(upc: String, position: Int) = withContext(dispatcher) {
        // Runs on the IO dispatcher and requests a single UPC for the current banner key, asking
        // only for nutritionDetails enrichment. If the lookup returns an empty list, firstOrNull
        // yields null and no event is recorded.
        productFetcher.getProductsForUpcs(banner.bannerKey, listOf(upc), listOf("nutritionDetails")).firstOrNull()?.let {
            // The active modality is read when the event is recorded, after the product lookup has
            // finished.
            telemetry.record(
                OptUpAnalyticsEvents.OptUpViewProductEvent(
                    it,
                    position,
                    lafSelector.getActiveModalityType()
                )
            )
        }
    }
}
