/*
 * Defines telemetry events about a user's payment methods at checkout, with RemovePaymentCardEvent
 * reporting that a card was removed. Each event carries two facets built from the same inputs. One
 * facet builds an UpdatePaymentMethod record and the other builds an UpdatePaymentMethodScenario,
 * and each uses its own page-name and payment-method types. The checkout type picks the review
 * page, and the wallet card type picks either EBT or gift card.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.UpdatePaymentMethod
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePaymentMethodScenario
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.walletservice.domain.WalletCardType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Contains analytics events fired with regards to a user's payment methods.
 */
sealed class PaymentMethodAnalyticEvents : Event {
    /**
     * Every subclass inherits this one description.
     */
    override val description: String = "Payment Method Analytics"

    data class RemovePaymentCardEvent(
        val checkoutType: CheckoutType,
        val walletCardType: WalletCardType?
    ) : PaymentMethodAnalyticEvents() {

        /**
         * Only SNAP_EBT maps to Ebt. Any other card type, and a null one, is reported as GiftCard.
         */
        private val paymentMethod: UpdatePaymentMethod.PaymentMethod = if (walletCardType == WalletCardType.SNAP_EBT) {
            UpdatePaymentMethod.PaymentMethod.Ebt
        } else {
            UpdatePaymentMethod.PaymentMethod.GiftCard
        }

        /**
         * This is the same mapping as paymentMethod but for the scenario facet's type, so the two
         * must be changed together.
         */
        private val v0PaymentMethod: AnalyticsObject.PaymentMethod = if (walletCardType == WalletCardType.SNAP_EBT) {
            AnalyticsObject.PaymentMethod.EBT
        } else {
            AnalyticsObject.PaymentMethod.GiftCard
        }

        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // The record is marked as highly private linked personal information, and the
                // component is always checkout step 3.
                UpdatePaymentMethod(
                    componentName = ComponentName.CheckoutStep3.value,
                    pageName = getPageName(checkoutType),
                    updateType = UpdatePaymentMethod.UpdateType.Remove,
                    paymentMethod = paymentMethod,
                    dataClassification = UpdatePaymentMethod.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                UpdatePaymentMethodScenario(
                    pageName = getV0PageName(checkoutType),
                    componentName = ComponentName.CheckoutStep3,
                    updateType = AnalyticsObject.UpdateType.Remove,
                    paymentMethod = v0PaymentMethod
                )
            }
        )

        /**
         * This when has no else branch and covers every CheckoutType. Adding a new CheckoutType
         * stops compilation here until it is mapped, for example PICKUP to CheckoutPickupReview.
         */
        private fun getPageName(checkoutType: CheckoutType): AppPageName {
            return when (checkoutType) {
                CheckoutType.PICKUP -> AppPageName.CheckoutPickupReview
                CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryReview
                CheckoutType.SHIP -> AppPageName.CheckoutShipReview
            }
        }

        /**
         * Mirrors getPageName for the scenario's page type, for example DELIVERY maps to
         * ReviewDeliveryOrder.
         */
        private fun getV0PageName(checkoutType: CheckoutType): AnalyticsPageName {
            return when (checkoutType) {
                CheckoutType.PICKUP -> AnalyticsPageName.Checkout.ReviewPickupOrder
                CheckoutType.DELIVERY -> AnalyticsPageName.Checkout.ReviewDeliveryOrder
                CheckoutType.SHIP -> AnalyticsPageName.Checkout.ReviewShipOrder
            }
        }
    }
}
