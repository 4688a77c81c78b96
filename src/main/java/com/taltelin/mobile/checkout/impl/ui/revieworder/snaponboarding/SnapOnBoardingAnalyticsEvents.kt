/*
 * Defines the telemetry event recorded when the snap onboarding alert is shown. Each
 * SnapOnBoardingAlert builds two behavioral facets from the same checkout type and component name:
 * a DisplayAlert item and a DisplayAlertScenario. Both facets use the fixed ALERT_MESSAGE and the
 * checkout alert type.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.DisplayAlert
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

sealed class SnapOnBoardingAnalyticsEvents : Event {

    data class SnapOnBoardingAlert(
        val checkoutType: CheckoutType,
        val componentName: String,
    ) : SnapOnBoardingAnalyticsEvents() {
        /**
         * The list is built once, when the event object is constructed. Its two entries derive
         * their page names from checkoutType through different transforms.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                DisplayAlert(
                    displayAlertMessage = ALERT_MESSAGE,
                    displayAlertType = AnalyticsObject.AlertType.Checkout.value,
                    componentName = componentName,
                    pageName = AnalyticCheckoutTransforms.toAnalyticsCheckoutPageName(
                        checkoutType
                    ),
                    dataClassification = DisplayAlert.DataClassification
                        .HighlyPrivateLinkedPersonalInformation,
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // Unlike the DisplayAlert facet, this scenario wraps the raw componentName in
                // ComponentName.Custom and takes its page name from
                // legacyReviewOrderAnalyticsPageName.
                DisplayAlertScenario(
                    componentName = ComponentName.Custom(componentName),
                    pageName = AnalyticCheckoutTransforms.legacyReviewOrderAnalyticsPageName(
                        checkoutType
                    ),
                    alertMessage = DisplayAlertMessage.Message(
                        ALERT_MESSAGE
                    ),
                    alertType = AnalyticsObject.AlertType.Checkout,
                )
            }
        )
    }

    companion object {
        /**
         * Both facets share this text, so their alert messages always match.
         */
        const val ALERT_MESSAGE = "snap onboarding"
    }
}
