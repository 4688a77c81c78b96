/*
 * Connects RxDeliveryAnalytics to a Telemeter whose two relays only collect what they receive. The
 * BehavioralAnalyticsRelay adapter passes v1 records into recorded, and the plain Relay appends
 * every raw Event to relayed. Dispatchers.Unconfined runs relay processing inside the firing call,
 * so both lists are filled by the time a fire method returns and can be asserted at once. Each
 * test fires one event, then reads the v1 record from recorded and the legacy scenario from that
 * event's facets.
 */
package com.taltelin.mobile.pharmacy.impl.delivery

import com.taltelin.analytics.BehavioralAnalytics
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.BehavioralAnalyticsRelay
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.ContinueFlow
import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryAnalytics
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Relay
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The Rx delivery flow's analytics reach the relays: the v1 record with the page, component and
 * error the flow names, and the legacy scenario with the flow's component name.
 */
class RxDeliveryAnalyticsTest {
    /**
     * Raw telemetry events in arrival order. The legacy scenario is read from these.
     */
    private val relayed = mutableListOf<Event>()
    /**
     * v1 records the behavioral relay handed to record().
     */
    private val recorded = mutableListOf<ScenarioData>()

    private val analytics = RxDeliveryAnalytics(
        Telemeter(
            relays = setOf(
                BehavioralAnalyticsRelay(object : BehavioralAnalytics {
                    // Calls the supplier at once, so the record is captured before the fire method
                    // returns.
                    override fun record(scenarioData: () -> ScenarioData) {
                        recorded += scenarioData()
                    }

                    // Ignored here: the legacy scenario is taken from the relayed event's facets
                    // instead.
                    override fun recordScenario(scenario: () -> Scenario) = Unit
                }),
                object : Relay {
                    override suspend fun process(event: Event) {
                        relayed += event
                    }
                }
            ),
            resolvers = emptySet(),
            dispatcher = Dispatchers.Unconfined
        )
    )

    /**
     * Requires exactly one relayed event carrying exactly one Scenario facet. single() throws
     * otherwise, which also catches a second event being fired.
     */
    private fun scenario(): Scenario =
        relayed.single().facets.filterIsInstance<BehavioralAnalyticsFacet.Scenario>().single().value

    @Test
    fun firstStepRecordsTheFlowStepAndPrescriptionCount() {
        // A count of 3 should show up as customVar6 = 3L on the v1 record and as noOfRx = 3 on the
        // legacy scenario.
        analytics.fireContinueFlowFromStep1ToChooseAddressOrStep2(noOfRx = 3)

        val flow = recorded.single() as ContinueFlow
        assertEquals(AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliverySelectPrescriptions, flow.pageName)
        assertEquals("step 1 select prescriptions", flow.flowStepDescription)
        assertEquals(false, flow.flowCompleted)
        assertEquals(3L, flow.customVar6)
        assertEquals(ContinueFlow.DataClassification.ProtectedHealthInformation, flow.dataClassification)
        assertEquals("Delivery", scenario().parameters["componentName"])
        assertEquals(3, scenario().parameters["noOfRx"])
    }

    @Test
    fun failedSubmitRecordsTheServiceErrorWithItsCode() {
        // responseCode is passed as the Int 422 and checked below as the Long 422L errorCode.
        analytics.fireSubmitDeliveryOrderServiceFailure(errorMessage = "Address not served", responseCode = 422)

        val failure = recorded.single() as CustomerFacingServiceError
        assertEquals(AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary, failure.pageName)
        // The failure is filed under the "Payment" component, both on the v1 record and on the
        // legacy scenario.
        assertEquals("Payment", failure.componentName)
        val error = failure.errors.single()
        assertEquals("Address not served", error.errorDescription)
        assertEquals(422L, error.errorCode)
        assertEquals("Payment", scenario().parameters["componentName"])
    }
}
