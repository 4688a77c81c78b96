/*
 * Defines a telemetry event for submitting the gift card and fuel savings calculator form,
 * emitting a scenario record and a behavioral SubmitForm record from the same amount, category and
 * spending total. Page and component are fixed to the calculator, so only the three constructor
 * values vary between events.
 */
package com.taltelin.mobile.giftcard.fuelrewards.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.SubmitForm
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitFormScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * This event will be used to send form submission events using telemetry request.
 */
sealed class GiftCardFormSubmitEvent : Event {

    /**
     * Form submission analytics event for behavioral and scenario analytics using telemetry.
     */
    data class GiftCardFormSubmit(
        val amount: String,
        val giftCardCategory: String,
        val totalSpending: Int
    ) : GiftCardFormSubmitEvent() {
        /**
         * Built at construction with the scenario facet first and the behavioral facet second,
         * which is the reverse of the filter event's order.
         */
        override val facets: List<Facet> =
            listOf(
                BehavioralAnalyticsFacet.Scenario {
                    // Arguments are positional: the calculator page, the component, null, then
                    // amount and category unchanged as strings, then the spending total as a
                    // Double.
                    SubmitFormScenario(
                        AnalyticsPageName.Menubar.GiftCardMallGiftCardsAndFuelSavingsCalculator,
                        ComponentName.GiftCardsAndFuelSavingsCalculator,
                        null,
                        amount,
                        giftCardCategory,
                        totalSpending.toDouble()
                    )
                },
                BehavioralAnalyticsFacet {
                    // Maps the values by name: category becomes formName, amount becomes
                    // actionName, and the spending total becomes totalSelected, so totalSpending
                    // 250 is sent as 250.0.
                    SubmitForm(
                        name = SubmitForm.ComponentName.GiftCardsAndFuelSavingsCalculator,
                        pageName = AppPageName.GiftcardmallGiftCardsAndFuelSavingsCalculator,
                        formName = giftCardCategory,
                        actionName = amount,
                        totalSelected = totalSpending.toDouble(),
                        dataClassification = SubmitForm.DataClassification
                            .HighlyPrivateLinkedPersonalInformation
                    )
                }
            )
    }
}
