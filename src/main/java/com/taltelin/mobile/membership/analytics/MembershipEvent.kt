/*
 * Defines the membership analytics events as a sealed set of Event types, each turning its
 * constructor values into a list of two facets. In every event the first facet holds a lambda that
 * builds a Scenario object, and the second holds a lambda that builds the matching template,
 * always marked as highly private linked personal information. Both facets of one event read the
 * same constructor values and the same companion constants, so changing a constant changes both
 * reports at once. Creating an event builds its facet list. The objects inside are built only when
 * the lambdas are invoked.
 */
package com.taltelin.mobile.membership.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.EmailPreferences
import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.analytics.scenarios.AcceptAndContinue
import com.taltelin.analytics.scenarios.AddPaymentMethod
import com.taltelin.analytics.scenarios.CompleteFlow
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartFlow
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.SubmitForm
import com.taltelin.analytics.scenarios.TakeSurvey
import com.taltelin.analytics.scenarios.UpdatePreferences
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AcceptAndContinueComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AcceptAndContinueScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddPaymentMethodComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddPaymentMethodScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowStepDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitFormScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenarioComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.membership.analytics.model.MembershipAddPaymentMethodType
import com.taltelin.mobile.membership.analytics.model.MembershipComponentName
import com.taltelin.mobile.membership.analytics.model.MembershipPageName
import com.taltelin.mobile.membership.analytics.model.MembershipUsageContext
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * A set of analytics events for membership core or boost
 */
sealed class MembershipEvent : Event {
    /**
     * An event which occurs when the app is first initialized
     */
    data class AppInitialized(
        val pageName: MembershipPageName
    ) : MembershipEvent() {
        /**
         * Built once, when the event is constructed. Because it sits in the class body rather than
         * the constructor, the data class's equals, hashCode and toString ignore it, so two
         * AppInitialized values with the same pageName compare equal. The one pageName feeds both
         * facets: its v0 goes to the Scenario and its v1 to PageView.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    InitAppScenario(
                        pageName = pageName.v0
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    // This is the ARIA Analytics replacement for the above scenario
                    PageView(
                        pageName = pageName.v1,
                        dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
        )
    }

    /**
     * An event which occurs when the user navigates from the current page
     */
    data class NavigateStarted(
        val pageName: MembershipPageName,
        val componentName: MembershipComponentName,
        val usageContext: MembershipUsageContext,
        val exitAppType: StartNavigateExitApp
    ) : MembershipEvent() {
        /**
         * The Scenario is built with positional arguments, so their order must follow the
         * StartNavigateScenario constructor. The raw componentName and usageContext strings are
         * wrapped as Custom values there, but passed unwrapped to the template. exitAppType
         * reaches only the Scenario; the StartNavigate template gets no exit type.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    StartNavigateScenario(
                        pageName.v0,
                        ComponentName.Custom(componentName.value),
                        UsageContext.Custom(usageContext.value),
                        exitAppType
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    // This is the ARIA Analytics replacement for the above scenario
                    StartNavigate(
                        componentName = componentName.value,
                        usageContext = usageContext.value,
                        pageName = pageName.v1,
                        dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
        )
    }

    /**
     * An event which occurs when the user submits a form in the membership lifecycle
     */
    data class FormSubmitted(
        val pageName: MembershipPageName,
        val usageContext: MembershipUsageContext
    ) : MembershipEvent() {
        /**
         * Both facets report a fixed comments-form component and a fixed boost-delivery-range
         * reason, whatever the caller passes. Only the page comes from the constructor, so every
         * FormSubmitted event carries the same component and reason and differs only by page.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    SubmitFormScenario(
                        pageName.v0,
                        ComponentName.CommentsForm,
                        AnalyticsObject.ReasonForComment.BoostDeliveryRange
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    // This is the ARIA Analytics replacement for the above scenario
                    SubmitForm(
                        componentName = SubmitForm.ComponentName.CommentsForm,
                        reasonForComment = SubmitForm.ReasonForComment.BoostDeliveryRange,
                        appPageName = pageName.v1,
                        dataClassification = SubmitForm.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
        )
    }

    /**
     * An event which occurs when the user starts a flow in the membership lifecycle
     */
    data class FlowStarted(
        val pageName: MembershipPageName,
        val componentName: MembershipComponentName,
        val subscriptionId: String?
    ) : MembershipEvent() {
        /**
         * The step text is the constant plus subscriptionId, and the same text goes to both
         * facets. For example, subscriptionId "A12" gives "boost enroll now A12". Kotlin's string
         * plus on a nullable value appends "null", so a null subscriptionId gives "boost enroll
         * now null" rather than failing. forceInstantiateNewFlow is false on both sides.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    StartFlowScenario(
                        pageName.v0,
                        StartFlowComponent.DynamicComponentName(
                            componentName.value,
                            StartFlowStepDescription.CustomFlowStepDescription(
                                FLOW_STEP_START_FLOW + subscriptionId
                            )
                        ),
                        false
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    // This is the ARIA Analytics replacement for the above scenario
                    StartFlow(
                        componentName = componentName.value,
                        forceInstantiateNewFlow = false,
                        stepName = FLOW_STEP_START_FLOW + subscriptionId,
                        appPageName = pageName.v1,
                        dataClassification = StartFlow.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
        )
    }

    /**
     * An event which occurs when a flow is completed in the membership lifecycle
     */
    data class FlowCompleted(
        val pageName: MembershipPageName,
        val componentName: MembershipComponentName
    ) : MembershipEvent() {
        /**
         * The Scenario names the flow by the caller's componentName and takes no step text. The
         * template takes no component name and always reports BOOST_FLOW_STEP_2 as the step, so a
         * FlowCompleted for any component reads as that step there. forceComplete is false on both
         * sides.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    CompleteFlowScenario(
                        pageName = pageName.v0,
                        componentName = CompleteFlowComponent.DynamicComponentName(
                            componentName.value
                        ),
                        forceComplete = false
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    // This is the ARIA Analytics replacement for the above scenario
                    CompleteFlow(
                        appPageName = pageName.v1,
                        forceComplete = false,
                        flowStepDescription = BOOST_FLOW_STEP_2,
                        dataClassification = CompleteFlow.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
        )
    }

    /**
     * An event which occurs when a user adds a payment method to the
     * membership lifecycle
     */
    data class PaymentMethodAdded(
        val paymentMethod: MembershipAddPaymentMethodType
    ) : MembershipEvent() {
        /**
         * The event takes no page. The Scenario is sent without one, while the template always
         * reports the EnrollmentConfirmation page, whatever screen raised the event. The component
         * is fixed to MyWallet on both sides. Only the payment method type varies, read through
         * its v0 for the Scenario and its v1 for the template.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    AddPaymentMethodScenario(
                        componentName = AddPaymentMethodComponentName.MyWallet,
                        paymentMethod = paymentMethod.v0
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    // This is the ARIA Analytics replacement for the above scenario
                    AddPaymentMethod(
                        componentName = AddPaymentMethod.ComponentName.MyWallet,
                        paymentMethod = paymentMethod.v1,
                        appPageName = MembershipPageName.EnrollmentConfirmation.v1,
                        dataClassification = AddPaymentMethod.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
        )
    }

    /**
     * An event which occurs when the user has a set of terms and
     * conditions they need to accept as part of the membership
     * lifecycle
     */
    data class AcceptedAndContinued(
        val pageName: MembershipPageName
    ) : MembershipEvent() {
        /**
         * Only the page comes from the caller. The component is always BoostConfirmEnrollment on
         * both sides, so every AcceptedAndContinued event is reported against that one component
         * on whichever page it is built for.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    AcceptAndContinueScenario(
                        componentName = AcceptAndContinueComponent.BoostConfirmEnrollment,
                        pageName = pageName.v0
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    // This is the ARIA Analytics replacement for the above scenario
                    AcceptAndContinue(
                        componentName = AcceptAndContinue.ComponentName.BoostConfirmEnrollment,
                        pageName = pageName.v1,
                        dataClassification = AcceptAndContinue.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
        )
    }

    /**
     * An event which occurs when the user updates their
     * membership email preferences
     */
    data class PreferencesUpdated(
        val pageName: MembershipPageName,
        val emailPreferences: Boolean
    ) : MembershipEvent() {
        /**
         * The emailPreferences flag reaches only the template, as the single entry of its
         * preference list under the SpecialsAndPromotions category. True and false both produce a
         * one-element list rather than an empty one. The Scenario gets no flag, only the page, the
         * AccountCommunications component and the same PREFERENCES_ACCOUNT_SECTION text, wrapped
         * as a custom account section.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    UpdatePreferencesScenario(
                        pageName.v0,
                        UpdatePreferencesComponent.AccountCommunications,
                        AnalyticsObject.AccountSection.CustomAccountSection(PREFERENCES_ACCOUNT_SECTION)
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    // This is the ARIA Analytics replacement for the above scenario
                    UpdatePreferences(
                        componentName = UpdatePreferences.ComponentName.AccountCommunications,
                        appPageName = pageName.v1,
                        componentSection = PREFERENCES_ACCOUNT_SECTION,
                        emailPreferences = listOf(
                            EmailPreferences(
                                emailPreferenceFlag = emailPreferences,
                                emailPrefCategory = EmailPreferences.EmailPreferencesCategory.SpecialsAndPromotions
                            )
                        ),
                        dataClassification = UpdatePreferences.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            )
        )
    }

    /**
     * An event which occurs when the user runs into a constraint error
     */
    data class UserConstraintErrorEvent(
        val errorDescription: String,
        val errorCategory: String,
        val pageName: MembershipPageName,
        val componentName: MembershipComponentName
    ) : MembershipEvent() {
        /**
         * Each event reports exactly one error. errorCategory is sent unchanged as the category,
         * wrapped as a Custom category for the Scenario, with no endpoint. The response code is
         * always the placeholder constant: the Scenario takes it as text, "-1", and the v1
         * template as the Long -1.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    UserConstraintErrorScenario(
                        componentName = ComponentName.Custom(componentName.value),
                        pageName = pageName.v0,
                        errors = listOf(
                            ErrorObject.UserConstraint(
                                errorCategory = AnalyticsObject.ErrorCategory.Custom(errorCategory),
                                errorDescription = errorDescription,
                                endpoint = null,
                                responseCode = NO_RESPONSE_CODE.toString()
                            )
                        )
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    // This is the ARIA Analytics replacement for the above scenario
                    UserConstraintError(
                        componentName = componentName.value,
                        errors = listOf(
                            UserConstraintErrorError(
                                errorDescription = errorDescription,
                                errorCategory = errorCategory,
                                errorCode = NO_RESPONSE_CODE
                            )
                        ),
                        pageName = pageName.v1,
                        dataClassification = UserConstraintError.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
        )
    }

    /**
     * An analytics event when taking the boost survey
     */
    data class TakeBoostSurvey(val positive: Boolean) : MembershipEvent() {
        /**
         * positive picks Positive and false picks Negative, and the choice is made separately for
         * each facet's own enum. The page is fixed to MembershipManagement on both sides. The
         * template's surveyName is taken from the Scenario-side SurveyName's value, so the two
         * reports cannot drift apart in survey name.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    TakeSurveyScenario(
                        fromPageName = AnalyticsPageName.Membership.MembershipManagement,
                        componentName = TakeSurveyScenarioComponent.BoostLeaveFeedback(
                            surveyFeedback = if (positive) AnalyticsObject.SurveyFeedback.Positive else AnalyticsObject.SurveyFeedback.Negative,
                            surveyName = AnalyticsObject.SurveyName.BoostLeaveFeedback
                        )
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    // This is the ARIA Analytics replacement for the above scenario
                    TakeSurvey(
                        componentName = TakeSurvey.ComponentName.BoostLeaveFeedback,
                        surveyName = AnalyticsObject.SurveyName.BoostLeaveFeedback.value,
                        surveyFeedback = if (positive) TakeSurvey.SurveyFeedback.Positive else TakeSurvey.SurveyFeedback.Negative,
                        appPageName = AppPageName.MembershipManagement,
                        dataClassification = TakeSurvey.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            ),
        )
    }

    /**
     * Shared constants for the events above. As const vals they are compile-time values, so Kotlin
     * inlines them at each use site, and a change takes effect only in code compiled against the
     * new value.
     */
    companion object {
        /**
         * Declared as a Long so the template's errorCode can take it directly. The Scenario side
         * gets the same number as text through toString, so changing the type or value changes
         * both reports together.
         */
        const val NO_RESPONSE_CODE = -1L
        /**
         * Plain text constant, sent exactly as written wherever it is passed. It has no leading or
         * trailing spaces to trim.
         */
        const val NO_RELEVANT_VALUE = "no relevant value"
        /**
         * The underscore is part of the value and is sent as is. The Scenario receives it wrapped
         * as a custom account section, and the template receives it as the raw componentSection,
         * so both sides report identical text.
         */
        const val PREFERENCES_ACCOUNT_SECTION = "email preferences_boost preferences"
        /**
         * The trailing space separates the prefix from the appended subscriptionId. Without it,
         * "A12" would produce "boost enroll nowA12". Removing it changes the step text on both
         * sides of FlowStarted.
         */
        const val FLOW_STEP_START_FLOW = "boost enroll now "

        /**
         * Used only by FlowCompleted's template, and sent for every completed flow regardless of
         * page or component. The start step in FlowStarted, by contrast, also carries the
         * subscription id.
         */
        const val BOOST_FLOW_STEP_2 = "boost enroll step 2"
        /**
         * This and the following ERROR_ constants are fixed message strings with no format
         * placeholders. They are complete as written and are never assembled from parts here, so
         * any wording change alters the exact text wherever they are used.
         */
        const val ERROR_TECHNICAL_DIFFICULTIES =
            "We're having technical difficulties right now. Please try again shortly."
        /**
         * Short title-case text, unlike the sentence-style messages around it that end with a
         * period.
         */
        const val ERROR_NO_MEMBERSHIPS = "No Membership Options"
        /**
         * Title-case text like ERROR_NO_MEMBERSHIPS, with no trailing punctuation.
         */
        const val ERROR_NO_FREE_DELIVERY = "Free Delivery Unavailable"
        /**
         * A single sentence ending with a period, held as one literal.
         */
        const val ERROR_NO_CARD_SELECTED = "You must select a card or add a credit or debit card."
        /**
         * One literal made of three sentences joined by single spaces. Splitting it across lines
         * would need explicit concatenation to keep the spacing.
         */
        const val ERROR_EXPIRED_CARD =
            "Your card was declined. Please check your card information or use a different card. If this issue continues, please contact your bank."
        /**
         * A single sentence, wrapped onto the next line only for length. The value has no line
         * break in it.
         */
        const val ERROR_TERMS_NOT_SELECTED =
            "Boost Terms and Conditions is a required field."
        /**
         * Starts with the same two sentences as ERROR_TECHNICAL_DIFFICULTIES and then adds one
         * more. The two constants are separate literals, so editing one does not change the other.
         */
        const val ERROR_FINALIZE_CHECKOUT_ERROR =
            "We're having technical difficulties right now. Please try again shortly. If the problem persists, please contact Customer Service at 1-800-555-0100."
    }
}
