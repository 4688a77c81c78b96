/*
 * Defines the analytics events for the nutrition scorecard screen as one sealed family of
 * telemetry events. Each event's `facets` getter builds two payloads from the same data. The first
 * is a typed definition wrapped in `BehavioralAnalyticsFacet`, which uses the `NutritionScorecard`
 * page value. The second is a scenario object wrapped in `BehavioralAnalyticsFacet.Scenario`,
 * which uses `NutritionScorecard.analyticsPageName`. Positions arrive zero-based and are sent
 * one-based. When a field changes, both payloads must be updated together.
 */
package com.taltelin.mobile.newoptup.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.CustomerFacingServiceErrorError
import com.taltelin.analytics.definitions.Filter
import com.taltelin.analytics.definitions.PageViewImpression
import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.scenarios.FilterItems
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.TakeSurvey
import com.taltelin.analytics.scenarios.ToggleIt
import com.taltelin.analytics.scenarios.ViewInfo
import com.taltelin.analytics.scenarios.ViewProduct
import com.taltelin.analytics.values.AppPageName.NutritionScorecard
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analytics.transform.analyticsIsYellowTag
import com.taltelin.mobile.analytics.transform.getLegacyNutritionRatingInformation
import com.taltelin.mobile.analytics.transform.getNutritionRatingInformation
import com.taltelin.mobile.analytics.transform.toAnalyticsViewProductProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsViewProductProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FilterItemsScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InfoViewed
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppImpression
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenarioComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ToggleItScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewInfoComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewInfoScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.newoptup.impl.model.MonthlyScore
import com.taltelin.mobile.newoptup.impl.model.OptUpSurvey
import com.taltelin.mobile.newoptup.impl.model.RatingFilters
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Subclasses only supply `facets`. The shared `description` comes from here, so every event in the
 * family reports the same text.
 */
internal sealed class OptUpAnalyticsEvents : Event {

    /**
     * This is a fixed string returned for every subclass, so it cannot tell one event kind from
     * another. The event type and its facets carry that distinction.
     */
    override val description: String
        get() = "Nutrition Insight Events"

    companion object {
        /**
         * This label is sent as the filter option in both payloads of `FilterRatingsEvent`:
         * `filterOption` in the typed payload and `label` in the scenario payload.
         */
        private const val FILTER_OPTION = "nutrition"
        /**
         * Only the typed survey payload uses this name. The scenario payload names the survey by
         * its id and message instead.
         */
        private const val SURVEY_NAME = "share feedback"
    }

    /**
     * The impression text is the overall score and the order count joined by " - ". For example, a
     * score of 72 over 5 orders gives "72 - 5". The same text goes into both the page-view
     * impression and the init-app impression.
     */
    data class InitEvent(val monthlyScore: MonthlyScore) : OptUpAnalyticsEvents() {
        /**
         * This is a getter, not a stored property, so each read builds new payload objects from
         * the current `monthlyScore`. Nothing is cached between reads.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // The page-view payload marks the scorecard as shown, with a single impression
                    // for the insights component.
                    PageView(
                        pageName = NutritionScorecard,
                        impressions = listOf(
                            PageViewImpression(
                                componentName = ComponentName.OptupInsights.value,
                                impressionDetails = "${monthlyScore.scores.overallScore} - ${monthlyScore.ordersCount}",
                            )
                        ),
                        dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // This scenario counterpart takes `ComponentName.OptupInsights` itself rather
                    // than its `.value` string.
                    InitAppScenario(
                        pageName = NutritionScorecard.analyticsPageName,
                        initAppImpressions = listOf(
                            InitAppImpression(
                                componentName = ComponentName.OptupInsights,
                                value = "${monthlyScore.scores.overallScore} - ${monthlyScore.ordersCount}",
                            )
                        ),
                    )
                },
            )
    }

    /**
     * The two payloads carry different detail. The typed `ViewInfo` payload sends no score data,
     * while the scenario sends the overall score and the order count as separate fields.
     */
    data class ViewInfoEvent(val monthlyScore: MonthlyScore) : OptUpAnalyticsEvents() {
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // Only fixed enum values are sent here, so `monthlyScore` has no effect on
                    // this payload.
                    ViewInfo(
                        componentName = ViewInfo.ComponentName.OptupInsights,
                        infoViewed = ViewInfo.InfoViewed.OptupScorecard,
                        page = NutritionScorecard,
                        dataClassification = ViewInfo.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    ViewInfoScenario(
                        page = NutritionScorecard.analyticsPageName,
                        componentName = ViewInfoComponentName.OptupInsights,
                        infoViewed = InfoViewed.OptupScorecard(
                            monthlyScore = monthlyScore.scores.overallScore,
                            monthlyOrders = monthlyScore.ordersCount,
                        ),
                    )
                },
            )
    }

    /**
     * The chosen filter's `displayText` is sent as the filter choice. It is always reported as a
     * selection made from a dropdown list.
     */
    data class FilterRatingsEvent(val filter: RatingFilters) : OptUpAnalyticsEvents() {
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    FilterItems(
                        componentName = ComponentName.OptupInsights.value,
                        overallPageName = NutritionScorecard,
                        filters = listOf(
                            Filter(
                                filterChoice = filter.displayText,
                                filterOption = FILTER_OPTION,
                                filterDesign = Filter.FilterDesign.DropdownList,
                                filterApplication = Filter.FilterApplication.Selected,
                            ),
                        ),
                        dataClassification = FilterItems.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // This mirrors the typed `Filter` field by field: `value` matches
                    // `filterChoice`, `label` matches `filterOption`, `design` matches
                    // `filterDesign`, and `type` matches `filterApplication`.
                    FilterItemsScenario(
                        name = NutritionScorecard.analyticsPageName,
                        componentName = ComponentName.OptupInsights,
                        filters = listOf(
                            AnalyticsObject.Filter(
                                value = filter.displayText,
                                label = FILTER_OPTION,
                                design = AnalyticsObject.FilterDesign.DropdownList,
                                type = AnalyticsObject.FilterApplication.Selected,
                            ),
                        ),
                    )
                },
            )
    }

    /**
     * `position` is the zero-based index of the toggled order row. `isExpanded` is the state after
     * the toggle.
     */
    data class ExpandOrderEvent(
        val isExpanded: Boolean,
        val position: Int,
    ) : OptUpAnalyticsEvents() {

        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // The index is shifted to one-based and widened to `Long` for this payload.
                    // For example, a position of 0 is sent as 1L.
                    ToggleIt(
                        componentName = ComponentName.OptupInsights.value,
                        toggledState = if (isExpanded) {
                            ToggleIt.ToggledState.Open
                        } else {
                            ToggleIt.ToggledState.Closed
                        },
                        position = (position + 1).toLong(),
                        pageName = NutritionScorecard,
                        dataClassification = ToggleIt.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // This sends the same one-based index as the typed payload, but as an `Int`.
                    // For example, a position of 4 is sent as 5.
                    ToggleItScenario(
                        pageName = NutritionScorecard.analyticsPageName,
                        componentName = ComponentName.OptupInsights,
                        state = if (isExpanded) {
                            AnalyticsObject.ToggledState.Open
                        } else {
                            AnalyticsObject.ToggledState.Closed
                        },
                        index = position + 1,
                    )
                },
            )
    }

    /**
     * `url` and `position` may be null, for example when the navigation has no destination link or
     * no list index.
     */
    data class OptUpNavigateEvent(
        val url: String?,
        val usageContext: String,
        val position: Int?,
    ) : OptUpAnalyticsEvents() {

        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    StartNavigate(
                        componentName = ComponentName.OptupInsights.value,
                        usageContext = usageContext,
                        destination = url,
                        itemIndex = position?.let { it + 1 }?.toLong(),
                        pageName = NutritionScorecard,
                        dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The free-form `usageContext` string is wrapped in `UsageContext.Custom`
                    // without being checked.
                    StartNavigateScenario(
                        pageName = NutritionScorecard.analyticsPageName,
                        componentName = ComponentName.OptupInsights,
                        usageContext = UsageContext.Custom(usageContext),
                        exitApp = if (url.isNullOrBlank()) {
                            StartNavigateExitApp.IsNotLeavingApp
                        } else {
                            StartNavigateExitApp.IsLeavingApp(url)
                        },
                        itemIndex = position?.let { it + 1 },
                    )
                },
            )
    }

    /**
     * `positionFeedback` picks between positive and negative feedback: `true` means positive.
     * `survey` is read only by the scenario payload.
     */
    data class OptUpSurveyEvent(
        val positionFeedback: Boolean,
        val survey: OptUpSurvey,
    ) : OptUpAnalyticsEvents() {
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // Here the survey is named by the fixed `SURVEY_NAME`, and no field of
                    // `survey` is sent.
                    TakeSurvey(
                        componentName = TakeSurvey.ComponentName.OptupInsights,
                        surveyName = SURVEY_NAME,
                        surveyFeedback = if (positionFeedback) {
                            TakeSurvey.SurveyFeedback.Positive
                        } else {
                            TakeSurvey.SurveyFeedback.Negative
                        },
                        appPageName = NutritionScorecard,
                        dataClassification = TakeSurvey.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // A null survey id or message becomes an empty string through `orEmpty`, so
                    // the scenario always receives non-null text.
                    TakeSurveyScenario(
                        fromPageName = NutritionScorecard.analyticsPageName,
                        componentName = TakeSurveyScenarioComponent.OptupInsights(
                            surveyFeedback = if (positionFeedback) AnalyticsObject.SurveyFeedback.Positive else AnalyticsObject.SurveyFeedback.Negative,
                            surveyName = AnalyticsObject.SurveyName.ShareFeedback(
                                name = survey.id.orEmpty(),
                                message = survey.message.orEmpty(),
                            ),
                        ),
                    )
                },
            )
    }

    /**
     * `position` is the zero-based index of the product in its list. `activeModality` is passed to
     * `analyticsIsYellowTag` in each payload to compute the yellow-tag flag, so it can affect what
     * is reported for the same product.
     */
    data class OptUpViewProductEvent(
        val product: EnrichedProduct,
        val position: Int,
        val activeModality: ModalityType,
    ) : OptUpAnalyticsEvents() {
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // The yellow-tag flag is worked out first and then handed to the product
                    // conversion. The index is sent one-based as a `Long`, so position 3 becomes
                    // 4L.
                    ViewProduct(
                        componentName = ComponentName.OptupInsights.value,
                        product = product.toAnalyticsViewProductProduct(
                            isYellowTag = product.analyticsIsYellowTag(activeModality),
                        ),
                        itemIndex = (position + 1).toLong(),
                        page = NutritionScorecard,
                        nutritionRating = product.getNutritionRatingInformation(),
                        dataClassification = ViewProduct.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The product is sent as a one-item list built by the legacy converter. It is
                    // marked as not coming from a mega event and not being a recipe, and the
                    // nutrition rating comes from the legacy helper.
                    ViewProductScenario(
                        pageName = NutritionScorecard.analyticsPageName,
                        component = ViewProductComponent.DynamicGridTitle(
                            componentName = ComponentName.OptupInsights.value,
                            position = position + 1,
                        ),
                        products = listOf(
                            product.toLegacyAnalyticsViewProductProduct(
                                product.analyticsIsYellowTag(activeModality),
                                ProductMegaEvent.IsNotFromMegaEvent,
                                ProductRecipe.IsNotRecipe,
                            ),
                        ),
                        nutritionRating = product.getLegacyNutritionRatingInformation(),
                    )
                },
            )
    }

    /**
     * `error` is the description shown for the failure. `responseCode` and `endPoint` may be null
     * when no response or endpoint is known.
     */
    data class OptUpCustomerFacingError(
        val error: String,
        val responseCode: Int?,
        val endPoint: String?,
    ) : OptUpAnalyticsEvents() {
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // The component name string also serves as the error category, so every error
                    // from this screen shares one category.
                    CustomerFacingServiceError(
                        componentName = ComponentName.OptupInsights.value,
                        errors = listOf(
                            CustomerFacingServiceErrorError(
                                errorCategory = ComponentName.OptupInsights.value,
                                errorDescription = error,
                                endpoint = endPoint.orEmpty(),
                                errorCode = responseCode?.toLong() ?: -1L,
                            ),
                        ),
                        pageName = NutritionScorecard,
                        dataClassification = CustomerFacingServiceError.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // A missing status code is sent as null, not as "-1", and a missing endpoint
                    // as "". The status code is sent as a string, so 404 becomes "404".
                    CustomerFacingServiceErrorScenario(
                        componentName = ComponentName.OptupInsights,
                        pageName = NutritionScorecard.analyticsPageName,
                        errors = listOf(
                            ErrorObject.CustomerFacingError(
                                errorCategory = AnalyticsObject.ErrorCategory.Custom(
                                    ComponentName.OptupInsights.value,
                                ),
                                errorDescription = error,
                                endpoint = endPoint.orEmpty(),
                                responseCode = responseCode?.toString(),
                            ),
                        ),
                    )
                },
            )
    }
}
