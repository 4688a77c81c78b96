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
 * Every event below emits the same data twice: once as a BehavioralAnalyticsFacet and once as a
 * BehavioralAnalyticsFacet.Scenario. A field changed in one block must be changed in the other, or
 * the two will disagree.
 */
internal sealed class OptUpAnalyticsEvents : Event {

    /**
     * This is shared by every subtype; the subtype is told apart only by its facets.
     */
    override val description: String
        get() = "Nutrition Insight Events"

    companion object {
        /**
         * This is the label on the filter in both facets of FilterRatingsEvent, so both report the
         * same filter name.
         */
        private const val FILTER_OPTION = "nutrition"
        /**
         * This is the survey name for the TakeSurvey facet only. The Scenario facet puts the
         * survey id in the ShareFeedback name instead.
         */
        private const val SURVEY_NAME = "share feedback"
    }

    data class InitEvent(val monthlyScore: MonthlyScore) : OptUpAnalyticsEvents() {
        /**
         * This is a getter, so the facet list is rebuilt from the event's fields each time it is
         * read.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // The impression value joins the overall score and the order count with " - ".
                    // A score of 72 over 5 orders gives "72 - 5". The Scenario facet below must
                    // build the same string.
                    PageView(
                        name = NutritionScorecard,
                        pageViewImpressions = listOf(
                            PageViewImpression(
                                type = ComponentName.OptupInsights.value,
                                subType = null,
                                value = "${monthlyScore.scores.overallScore} - ${monthlyScore.ordersCount}",
                                filterType = null,
                                userActionType = null,
                            )
                        ),
                        dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    InitAppScenario(
                        name = NutritionScorecard.analyticsPageName,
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

    data class ViewInfoEvent(val monthlyScore: MonthlyScore) : OptUpAnalyticsEvents() {
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // This facet takes Long values, so the Int score and order count are widened
                    // here. The Scenario facet takes them as Int.
                    ViewInfo(
                        componentName = ViewInfo.ComponentName.OptupInsights,
                        monthlyOrders = monthlyScore.ordersCount.toLong(),
                        monthlyScore = monthlyScore.scores.overallScore.toLong(),
                        infoViewed = ViewInfo.InfoViewed.OptupScorecard,
                        overallPageName = NutritionScorecard,
                        dataClassification = ViewInfo.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    ViewInfoScenario(
                        name = NutritionScorecard.analyticsPageName,
                        componentName = ViewInfoComponentName.OptupInsights,
                        infoViewed = InfoViewed.OptupScorecard(
                            monthlyScore = monthlyScore.scores.overallScore,
                            monthlyOrders = monthlyScore.ordersCount,
                        ),
                    )
                },
            )
    }

    data class FilterRatingsEvent(val filter: RatingFilters) : OptUpAnalyticsEvents() {
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // The filter is reported by its displayText, not by its enum name, in both
                    // facets.
                    FilterItems(
                        componentName = ComponentName.OptupInsights.value,
                        overallPageName = NutritionScorecard,
                        filters = listOf(
                            Filter(
                                value = filter.displayText,
                                label = FILTER_OPTION,
                                design = Filter.FilterDesign.DropdownList,
                                type = Filter.FilterApplication.Selected,
                            ),
                        ),
                        dataClassification = FilterItems.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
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
     * position is zero-based, and both facets report it one-based.
     */
    data class ExpandOrderEvent(
        val isExpanded: Boolean,
        val position: Int,
    ) : OptUpAnalyticsEvents() {

        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // isExpanded maps to Open when true and Closed when false. Each facet uses its
                    // own enum type for this.
                    ToggleIt(
                        componentName = ComponentName.OptupInsights.value,
                        openClose = if (isExpanded) {
                            ToggleIt.ToggledState.Open
                        } else {
                            ToggleIt.ToggledState.Closed
                        },
                        position = (position + 1).toLong(),
                        overallPageName = NutritionScorecard,
                        dataClassification = ToggleIt.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    ToggleItScenario(
                        name = NutritionScorecard.analyticsPageName,
                        componentName = ComponentName.OptupInsights,
                        openClose = if (isExpanded) {
                            AnalyticsObject.ToggledState.Open
                        } else {
                            AnalyticsObject.ToggledState.Closed
                        },
                        position = position + 1,
                    )
                },
            )
    }

    /**
     * url and position may be null. A null position stays null in both facets instead of becoming
     * 1.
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
                        componentType = null,
                        navigationDestination = url,
                        position = position?.let { it + 1 }?.toLong(),
                        contentId = null,
                        pageName = NutritionScorecard,
                        dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // This facet decides leaving-the-app from url. A null or blank url counts as
                    // not leaving. The facet above passes url through unchanged, blank included.
                    StartNavigateScenario(
                        name = NutritionScorecard.analyticsPageName,
                        componentName = ComponentName.OptupInsights,
                        usageContext = UsageContext.Custom(usageContext),
                        navigationDestination = if (url.isNullOrBlank()) {
                            StartNavigateExitApp.IsNotLeavingApp
                        } else {
                            StartNavigateExitApp.IsLeavingApp(url)
                        },
                        componentPosition = position?.let { it + 1 },
                    )
                },
            )
    }

    /**
     * positionFeedback true is recorded as Positive and false as Negative.
     */
    data class OptUpSurveyEvent(
        val positionFeedback: Boolean,
        val survey: OptUpSurvey,
    ) : OptUpAnalyticsEvents() {
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // Survey id and message go through here as they are, nulls included.
                    TakeSurvey(
                        componentName = TakeSurvey.ComponentName.OptupInsights,
                        surveyName = SURVEY_NAME,
                        surveyFeedback = if (positionFeedback) {
                            TakeSurvey.SurveyFeedback.Positive
                        } else {
                            TakeSurvey.SurveyFeedback.Negative
                        },
                        surveyMessage = survey.message,
                        overallPageName = NutritionScorecard,
                        surveyId = survey.id,
                        dataClassification = TakeSurvey.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // This facet needs non-null strings, so a null survey id or message becomes an
                    // empty string. It also puts the id, not SURVEY_NAME, in the name slot.
                    TakeSurveyScenario(
                        name = NutritionScorecard.analyticsPageName,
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
     * position is zero-based and is reported one-based. Whether the product counts as on sale
     * depends on activeModality, so the same product can be reported differently under different
     * modalities.
     */
    data class OptUpViewProductEvent(
        val product: EnrichedProduct,
        val position: Int,
        val activeModality: ModalityType,
    ) : OptUpAnalyticsEvents() {
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // This facet takes the result of toAnalyticsViewProductProduct as its
                    // products, while the Scenario facet wraps a single legacy product in a list.
                    ViewProduct(
                        componentName = ComponentName.OptupInsights.value,
                        products = product.toAnalyticsViewProductProduct(
                            productIsOnSale = product.analyticsIsYellowTag(activeModality),
                        ),
                        position = (position + 1).toLong(),
                        overallPageName = NutritionScorecard,
                        nutritionRatingInformation = product.getNutritionRatingInformation(),
                        dataClassification = ViewProduct.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // Products reported from this screen are always marked as not from a mega
                    // event and not a recipe.
                    ViewProductScenario(
                        name = NutritionScorecard.analyticsPageName,
                        component = ViewProductComponent.DynamicGridTitle(
                            componentName = ComponentName.OptupInsights.value,
                            position = position + 1,
                        ),
                        products = listOf(
                            product.toLegacyAnalyticsViewProductProduct(
                                productIsOnSale = product.analyticsIsYellowTag(activeModality),
                                ProductMegaEvent.IsNotFromMegaEvent,
                                ProductRecipe.IsNotRecipe,
                            ),
                        ),
                        nutritionRatingInformation = product.getLegacyNutritionRatingInformation(),
                    )
                },
            )
    }

    /**
     * responseCode and endPoint may be null. Each facet handles a missing value in its own way.
     */
    data class OptUpCustomerFacingError(
        val error: String,
        val responseCode: Int?,
        val endPoint: String?,
    ) : OptUpAnalyticsEvents() {
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet {
                    // This facet needs non-null values. A missing response code is sent as -1, and
                    // a missing endpoint as an empty string.
                    CustomerFacingServiceError(
                        id = ComponentName.OptupInsights.value,
                        errors = listOf(
                            CustomerFacingServiceErrorError(
                                description = error,
                                call = ComponentName.OptupInsights.value,
                                endpoint = endPoint.orEmpty(),
                                statusCode = responseCode?.toLong() ?: -1L,
                            ),
                        ),
                        pageName = NutritionScorecard,
                        dataClassification = CustomerFacingServiceError.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // This facet keeps the nulls. A missing endpoint or status code is sent as
                    // null, not as "" or "-1". The status code is sent as a string, so 404 becomes
                    // "404".
                    CustomerFacingServiceErrorScenario(
                        componentName = ComponentName.OptupInsights,
                        name = NutritionScorecard.analyticsPageName,
                        errors = listOf(
                            ErrorObject.CustomerFacingError(
                                category = AnalyticsObject.ErrorCategory.Custom(
                                    error = ComponentName.OptupInsights.value,
                                ),
                                description = error,
                                endpoint = endPoint,
                                statusCode = responseCode?.toString(),
                            ),
                        ),
                    )
                },
            )
    }
}
