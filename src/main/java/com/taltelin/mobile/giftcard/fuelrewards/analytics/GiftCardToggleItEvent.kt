/*
 * Describes a toggle change on the gift cards and fuel savings calculator as a telemetry event
 * with two behavioral analytics facets. One reports the new state as a ToggleIt on its app page,
 * marked highly private. The other converts the state to its legacy value and reports it as a
 * ToggleItScenario under the gift card balance menubar page.
 */
package com.taltelin.mobile.giftcard.fuelrewards.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.ToggleIt
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ToggleItScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Gift Card's toggle it button selected.
 */
sealed class GiftCardToggleItEvent : Event {

    /**
     * Toggle state changed on the gift cards and fuel savings calculator.
     */
    data class GiftCardToggleIt(val toggleState: ToggleIt.ToggledState) : GiftCardToggleItEvent() {
        /**
         * Built once when the event is created, so both facets carry the toggleState given to the
         * constructor.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                ToggleIt(
                    componentName = ComponentName.GiftCardsAndFuelSavingsCalculator.value,
                    toggledState = toggleState,
                    pageName = AppPageName.GiftcardmallGiftCardsAndFuelSavingsCalculator,
                    dataClassification = ToggleIt.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The legacy scenario takes the ComponentName enum itself, while the ToggleIt
                // above takes its value.
                ToggleItScenario(
                    pageName = AnalyticsPageName.Menubar.GiftCardBalance,
                    componentName = ComponentName.GiftCardsAndFuelSavingsCalculator,
                    state = getLegacyAnalyticValue(toggleState)
                )
            }
        )

        /**
         * Increment and Decrement keep their names in the legacy value, and every other toggle
         * state becomes Slider.
         */
        private fun getLegacyAnalyticValue(
            toggleState: ToggleIt.ToggledState
        ): AnalyticsObject.ToggledState {
            return when (toggleState) {
                ToggleIt.ToggledState.Increment -> AnalyticsObject.ToggledState.Increment
                ToggleIt.ToggledState.Decrement -> AnalyticsObject.ToggledState.Decrement
                else -> AnalyticsObject.ToggledState.Slider
            }
        }
    }
}
