/*
 * Models wallet payment-method changes as telemetry events, each of which reports itself through
 * two behavioral analytics facets. Every concrete data class supplies component name and page
 * name, and either takes or fixes the payment method, while always fixing the update type it
 * passes up to UpdatePaymentMethodBase. The base class builds the facets from those four values.
 * The scenario facet uses analytics-side enum values, and the scenario-data facet carries the raw
 * values plus a fixed data classification.
 */
package com.taltelin.mobile.wallet.event

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.UpdatePaymentMethod
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePaymentMethodScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Sealed, so every event kind is declared in this file and a `when` over it can be exhaustive.
 */
sealed class UpdatePaymentMethodEvent : Event {

    /**
     * Supplied by each data class's constructor, not by the base class.
     */
    abstract val componentName: ComponentName
    abstract val pageName: AppPageName

    /**
     * The base class fills these two from its constructor arguments, so subclasses either pass a
     * method through or hard-code one.
     */
    abstract val paymentMethod: UpdatePaymentMethod.PaymentMethod
    abstract val updateType: UpdatePaymentMethod.UpdateType

    abstract class UpdatePaymentMethodBase(
        override val paymentMethod: UpdatePaymentMethod.PaymentMethod,
        override val updateType: UpdatePaymentMethod.UpdateType
    ) : UpdatePaymentMethodEvent() {

        /**
         * Keep the reads of componentName and pageName inside this block. They are subclass
         * constructor properties and are still unassigned while this base-class initializer runs.
         */
        private val scenarioFacet = BehavioralAnalyticsFacet.Scenario {
            UpdatePaymentMethodScenario(
                componentName = componentName,
                pageName = pageName.analyticsPageName,
                updateType = convertUpdateType(updateType),
                paymentMethod = convertPaymentMethod(paymentMethod)
            )
        }

        /**
         * Unlike the scenario facet, this passes the raw UpdatePaymentMethod values and the
         * unwrapped componentName.value, and always tags the data as
         * HighlyPrivateLinkedPersonalInformation.
         */
        private val scenarioDataFacet: BehavioralAnalyticsFacet<ScenarioData> = BehavioralAnalyticsFacet {
            UpdatePaymentMethod(
                componentName = componentName.value,
                updateType = updateType,
                paymentMethod = paymentMethod,
                pageName = pageName,
                dataClassification = UpdatePaymentMethod.DataClassification.HighlyPrivateLinkedPersonalInformation
            )
        }

        /**
         * Both facets are created once per event instance and are listed scenario first.
         */
        override val facets: List<Facet> = listOf(scenarioFacet, scenarioDataFacet)

        /**
         * This is an exhaustive `when` with no else branch, so a new UpdateType constant must get
         * its own mapping here or the code stops compiling.
         */
        private fun convertUpdateType(updateType: UpdatePaymentMethod.UpdateType): AnalyticsObject.UpdateType =
            when (updateType) {
                UpdatePaymentMethod.UpdateType.Add -> AnalyticsObject.UpdateType.Add
                UpdatePaymentMethod.UpdateType.Delete -> AnalyticsObject.UpdateType.Delete
                UpdatePaymentMethod.UpdateType.Edit -> AnalyticsObject.UpdateType.Edit
                UpdatePaymentMethod.UpdateType.Deselect -> AnalyticsObject.UpdateType.Deselect
                UpdatePaymentMethod.UpdateType.Remove -> AnalyticsObject.UpdateType.Remove
            }

        private fun convertPaymentMethod(paymentMethod: UpdatePaymentMethod.PaymentMethod): AnalyticsObject.PaymentMethod =
            when (paymentMethod) {
                UpdatePaymentMethod.PaymentMethod.ChasePay -> AnalyticsObject.PaymentMethod.ChasePay
                UpdatePaymentMethod.PaymentMethod.CreditCard -> AnalyticsObject.PaymentMethod.CreditCard
                UpdatePaymentMethod.PaymentMethod.GiftCard -> AnalyticsObject.PaymentMethod.GiftCard
                // The source constant Ebt maps to the differently spelled target EBT.
                UpdatePaymentMethod.PaymentMethod.Ebt -> AnalyticsObject.PaymentMethod.EBT
            }
    }

    /**
     * This and the other pass-through classes differ only in the fixed UpdateType. For example,
     * DeletePayment sends Delete while RemovePayment sends Remove.
     */
    data class AddPayment(
        override val componentName: ComponentName,
        override val pageName: AppPageName,
        override val paymentMethod: UpdatePaymentMethod.PaymentMethod
    ) : UpdatePaymentMethodBase(paymentMethod, UpdatePaymentMethod.UpdateType.Add)

    data class DeselectPayment(
        override val componentName: ComponentName,
        override val pageName: AppPageName,
        override val paymentMethod: UpdatePaymentMethod.PaymentMethod
    ) : UpdatePaymentMethodBase(paymentMethod, UpdatePaymentMethod.UpdateType.Deselect)

    data class RemovePayment(
        override val componentName: ComponentName,
        override val pageName: AppPageName,
        override val paymentMethod: UpdatePaymentMethod.PaymentMethod
    ) : UpdatePaymentMethodBase(paymentMethod, UpdatePaymentMethod.UpdateType.Remove)

    data class EditPayment(
        override val componentName: ComponentName,
        override val pageName: AppPageName,
        override val paymentMethod: UpdatePaymentMethod.PaymentMethod
    ) : UpdatePaymentMethodBase(paymentMethod, UpdatePaymentMethod.UpdateType.Edit)

    /**
     * This yields the same facets as AddPayment(c, p, CreditCard). However, the two objects are
     * never equal, because data class equality also depends on the class.
     */
    data class AddCreditCardPaymentMethod(
        override val componentName: ComponentName,
        override val pageName: AppPageName
    ) : UpdatePaymentMethodBase(UpdatePaymentMethod.PaymentMethod.CreditCard, UpdatePaymentMethod.UpdateType.Add)

    data class AddGiftCardPaymentMethod(
        override val componentName: ComponentName,
        override val pageName: AppPageName
    ) : UpdatePaymentMethodBase(UpdatePaymentMethod.PaymentMethod.GiftCard, UpdatePaymentMethod.UpdateType.Add)

    data class AddEBTPaymentMethod(
        override val componentName: ComponentName,
        override val pageName: AppPageName
    ) : UpdatePaymentMethodBase(UpdatePaymentMethod.PaymentMethod.Ebt, UpdatePaymentMethod.UpdateType.Add)

    data class DeletePayment(
        override val componentName: ComponentName,
        override val pageName: AppPageName,
        override val paymentMethod: UpdatePaymentMethod.PaymentMethod
    ) : UpdatePaymentMethodBase(paymentMethod, UpdatePaymentMethod.UpdateType.Delete)
}
