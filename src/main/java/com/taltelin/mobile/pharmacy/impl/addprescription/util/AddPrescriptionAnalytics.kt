/*
 * Records the add-prescription flow's behavioral analytics through the injected Telemeter. Each
 * public fire method builds one scenario, wraps it in a private event and records it. Every
 * scenario uses the same component name and page and is classified as protected health
 * information. Two private extensions turn the order and item types into short words, and those
 * words make up the text of the flow-step and completion events.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.util

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.analytics.scenarios.CompleteFlow
import com.taltelin.analytics.scenarios.ContinueFlow
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionItem
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionOrder
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject

/**
 * Analytics of the add or transfer prescription flow, all on its "add script" page.
 */
class AddPrescriptionAnalytics @Inject constructor(private val telemeter: Telemeter) {

    /** A tap that leaves the screen (pharmacy locator, patient selector), named by its label. */
    fun fireStartNavigate(usageContext: String) = telemeter.record(AddPrescriptionEvent(StartNavigate(
        ComponentName.MyPrescriptions.value, usageContext, pageName = PAGE,
        dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation)))

    /** A prescription added to the order's list. */
    fun fireAddPrescriptionEvent(order: AddPrescriptionOrder, item: AddPrescriptionItem) =
        telemeter.record(AddPrescriptionEvent(ContinueFlow(ComponentName.MyPrescriptions.value, pageName = PAGE,
            flowStepDescription = "${order.typeName()} ${item.typeName()}",
            dataClassification = ContinueFlow.DataClassification.ProtectedHealthInformation)))

    /** The order submitted with its prescriptions. */
    fun fireSubmitAddPrescriptionEvent(order: AddPrescriptionOrder) = telemeter.record(AddPrescriptionEvent(CompleteFlow(
        "${order.typeName()} ${order.items.orEmpty().size} prescriptions", PAGE,
        dataClassification = CompleteFlow.DataClassification.ProtectedHealthInformation)))

    /** An error the shopper was shown, with the service's response code. */
    fun fireUserErrorMessage(errorMessage: String, responseCode: Int) = telemeter.record(AddPrescriptionEvent(
        UserConstraintError(ComponentName.MyPrescriptions.value, listOf(UserConstraintErrorError(errorMessage,
            AnalyticsObject.ErrorCategory.PharmacyAndWellness.value, "/mobilepharmacy/add-prescription", responseCode.toLong())),
            PAGE, UserConstraintError.DataClassification.ProtectedHealthInformation)))

    /**
     * Used by both the continue and the complete events. For example, a mail order with 3 items
     * gives the completion text "mail 3 prescriptions", and a null items list counts as 0. The
     * when must cover each order type, so a new subtype needs a word here before this compiles.
     */
    private fun AddPrescriptionOrder.typeName() = when (this) {
        is AddPrescriptionOrder.GuestOrder -> "guest"
        is AddPrescriptionOrder.RetailOrder -> "pickup"
        is AddPrescriptionOrder.MailOrder -> "mail"
    }

    /**
     * Follows the order's word in the continue event, so a pickup order adding a transfer gives
     * "pickup transfer prescription".
     */
    private fun AddPrescriptionItem.typeName() = when (this) {
        is AddPrescriptionItem.NewPrescription -> "new prescription"
        is AddPrescriptionItem.TransferPrescription -> "transfer prescription"
    }

    /**
     * Every event carries the same description and a single behavioral facet whose lambda returns
     * the scenario passed in here.
     */
    private class AddPrescriptionEvent(scenario: com.taltelin.analytics.ScenarioData) : Event {
        override val description: String = "Add Prescription Analytics"
        override val facets: List<Facet> = listOf(BehavioralAnalyticsFacet { scenario })
    }

    private companion object {
        val PAGE = AppPageName.MyprescriptionsAddScript
    }
}
