/*
 * Defines payment analytics events. Each one turns its constructor values into a list of two
 * facets: a scenario facet built from the usage-analytics scenario types, and a plain
 * BehavioralAnalyticsFacet built from the analytics schema types. Both facets are filled from the
 * same properties, so one user action is described in two parallel shapes. Each list is built
 * once, when the event is constructed, and the lambdas read the data class properties. When the
 * lambdas actually run depends on the consumer of Event.
 */
package com.taltelin.mobile.krogerpay.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.analytics.scenarios.CreatePin
import com.taltelin.analytics.scenarios.SignedIn
import com.taltelin.analytics.scenarios.TakeSurvey
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CreatePinScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignedInBiometricType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignedInScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenarioComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * The sealed hierarchy lets callers match on every payment event exhaustively. Each subclass
 * supplies the facets property that Event requires.
 */
sealed class TaltelinPayEvent : Event {

    /**
     * The positive flag selects Positive or Negative feedback in both facets. The source page is
     * always the QR page.
     */
    data class TakeSurveyEvent(val positive: Boolean) : TaltelinPayEvent() {
        /**
         * The scenario facet comes first and the behavioral facet second. Every subclass keeps
         * this order.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                TakeSurveyScenario(
                    fromPageName = AnalyticsPageName.TaltelinPay.QR,
                    componentName = TakeSurveyScenarioComponent.TaltelinPayComponent(
                        if (positive) AnalyticsObject.SurveyFeedback.Positive else AnalyticsObject.SurveyFeedback.Negative,
                        AnalyticsObject.SurveyName.TaltelinPaySurvey
                    )
                )
            },
            BehavioralAnalyticsFacet {
                // The survey name is read from the scenario enum's value, so both facets carry the
                // same survey name string.
                TakeSurvey(
                    componentName = TakeSurvey.ComponentName.TaltelinPay,
                    surveyName = AnalyticsObject.SurveyName.TaltelinPaySurvey.value,
                    surveyFeedback = if (positive) TakeSurvey.SurveyFeedback.Positive else TakeSurvey.SurveyFeedback.Negative,
                    appPageName = AppPageName.KrogerpayQrCode,
                    dataClassification = TakeSurvey.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * The endpoint and response code may be null. The scenario facet keeps them nullable, while
     * the behavioral facet substitutes defaults.
     */
    data class UserConstraintErrorEvent(
        val componentName: ComponentName,
        val pageName: AnalyticsPageName,
        val message: String,
        val endpoint: String?,
        val responseCode: String?
    ) : TaltelinPayEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The error category is fixed to Account. The message, endpoint and responseCode
                // are passed through unchanged.
                UserConstraintErrorScenario(
                    componentName = componentName,
                    pageName = pageName,
                    errors = listOf(
                        ErrorObject.UserConstraint(
                            AnalyticsObject.ErrorCategory.Account,
                            message,
                            endpoint,
                            responseCode
                        )
                    )
                )
            },
            BehavioralAnalyticsFacet {
                // The behavioral schema needs non-null values. A null endpoint becomes "no
                // relevant value". The responseCode is parsed as a Long, so "404" gives 404, while
                // null or non-numeric text such as "E12" gives -1.
                UserConstraintError(
                    componentName = componentName.value,
                    errors = listOf(
                        UserConstraintErrorError(
                            errorDescription = message,
                            errorCategory = AnalyticsObject.ErrorCategory.Account.value,
                            endpoint = endpoint ?: "no relevant value",
                            errorCode = responseCode?.toLongOrNull() ?: -1L
                        )
                    ),
                    pageName = pageName.getAppPageName(),
                    dataClassification = UserConstraintError.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * The same pageName and initialPin values feed both facets. Only the page type differs between
     * them.
     */
    data class CreatePinEvent(val pageName: AnalyticsPageName, val initialPin: Boolean) : TaltelinPayEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario { CreatePinScenario(pageName, initialPin) },
            BehavioralAnalyticsFacet {
                // The page is converted with getAppPageName so the schema receives its own
                // AppPageName value.
                CreatePin(
                    componentName = CreatePin.ComponentName.TaltelinPay,
                    appPageName = pageName.getAppPageName(),
                    initialPin = initialPin,
                    dataClassification = CreatePin.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * The two flags are independent. authWithBiometric chooses the authentication method, and
     * biometricEnabled chooses the biometric type. Because of this, a password sign-in can still
     * report Touchid.
     */
    data class SignedInEvent(
        val authWithBiometric: Boolean,
        val biometricEnabled: Boolean,
        val componentName: ComponentName
    ) : TaltelinPayEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // The page is always the sign-in page. The componentName is passed as given.
                SignedInScenario(
                    pageName = AnalyticsPageName.TaltelinPay.SignIn,
                    componentName = componentName,
                    authenticationMethod = if (authWithBiometric) {
                        // This branch is used when authWithBiometric is true.
                        AnalyticsObject.AuthenticationMethod.Biometric
                    } else {
                        AnalyticsObject.AuthenticationMethod.Password
                    },
                    value3 = false,
                    biometricType = if (biometricEnabled) {
                        // Any enabled biometric is reported as Touchid. The flag carries no sensor
                        // type.
                        SignedInBiometricType.Touchid
                    } else {
                        SignedInBiometricType.None
                    }
                )
            },
            BehavioralAnalyticsFacet {
                // The scenario facet's two-way flag mapping is repeated here with the schema's own
                // enums.
                SignedIn(
                    componentName = if (componentName == ComponentName.TaltelinPay)
                        SignedIn.ComponentName.TaltelinPay
                    else SignedIn.ComponentName.TaltelinPaySettings,
                    authenticationMethod = if (authWithBiometric) {
                        SignedIn.AuthenticationMethod.Biometric
                    } else {
                        SignedIn.AuthenticationMethod.Password
                    },
                    value2 = false,
                    appPageName = AppPageName.KrogerpaySignin,
                    biometricType = if (biometricEnabled) {
                        // As in the scenario facet, the biometricEnabled flag alone decides
                        // between Touchid and None.
                        SignedIn.BiometricType.Touchid
                    } else {
                        SignedIn.BiometricType.None
                    },
                    dataClassification = SignedIn.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }
}
