/*
 * Tests the prescription history screen's view model after a prescription has been added.
 * historyWithAnAddedPrescription signs in and submits a retail order for a new prescription at the
 * patient's recent pharmacy. It then builds PrescriptionHistoryViewModel over the history helper,
 * asks for the history and waits in settledState until the state leaves Loading. Each test calls
 * it against its own fresh backend, so each test adds its own prescription. The second test passes
 * the first recent item to the refill details view model, which shares the test's analytics.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory

import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionItem
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionOrder
import com.taltelin.mobile.pharmacy.impl.addprescription.service.AddPrescriptionService
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionHelper
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionManager
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionManager.GetRecentPharmaciesResult
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.FillDetailItem
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.refilldetails.PrescriptionRefillDetailsViewModel
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service.DigitalReceiptService
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service.PrescriptionHistoryService
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history.PrescriptionHistoryDataManager
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history.PrescriptionHistoryViewModel
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history.PrescriptionHistoryViewModel.HistoryItems
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history.PrescriptionHistoryViewModel.HistoryViewState
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.DigitalReceiptManager
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryAnalytics
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryHelper
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryManager
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.AddPrescriptionApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.PrescriptionHistoryApiModule
import com.taltelin.stringresult.Resource
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The prescription history screen: a prescription just added shows at the top of its recent list, in progress, and its fill details open from there. */
@RunWith(RobolectricTestRunner::class)
class PrescriptionHistoryScreenJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    private val pharmacyUtil = PharmacyUtil()
    /**
     * A Telemeter built with empty sets, shared by both view models.
     */
    private val analytics = PrescriptionHistoryAnalytics(Telemeter(emptySet(), emptySet()))

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 10 ms each time, which gives
     * the background call about five seconds at most.
     */
    private fun PrescriptionHistoryViewModel.settledState(): HistoryViewState? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Because repeat is inline, the return inside let leaves settledState itself, with the
            // first value that is neither null nor Loading.
            historyViewState.value.takeUnless { it == null || it == HistoryViewState.Loading }?.let { return it }
            Thread.sleep(10)
        }
        // On timeout the last value is returned, possibly null or Loading, and the caller's cast
        // to Success then fails.
        return historyViewState.value
    }

    /** Signs in, adds a prescription for the patient, and returns the history screen's view model showing the recent list. */
    private fun historyWithAnAddedPrescription(): List<HistoryItems> {
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        // Signs in first; every later call in this helper goes through the same Retrofit client.
        signInToPharmacy(backend, context, retrofit, pharmacyUtil)
        // The two single() calls require the backend's one account to have exactly one patient.
        val patientNumber = backend.area(PharmacyEndpoints::class.java).accounts.values.single().patients.single().patientNumber
        val adding = AddPrescriptionHelper(AddPrescriptionManager(
            AddPrescriptionService(AddPrescriptionApiModule().provideAddPrescriptionApi(retrofit)),
            TestTaltelinBannerFactory.createTestTaltelinBanner()), Dispatchers.IO)
        runBlocking {
            // The recent pharmacy and its promise time supply the order's facility id and raw
            // promise time; the cast throws if the lookup fails.
            val recent = adding.getRecentPharmacies(patientNumber) as GetRecentPharmaciesResult.Success
            // The submit result is not checked here; the history assertions show whether the order
            // went in.
            adding.submitOrder(AddPrescriptionOrder.RetailOrder(patientNumber, false, recent.recentPharmacy.facilityId,
                recent.promiseTimeResult.rawPromiseTime).setPrescriptionList(
                listOf(AddPrescriptionItem.NewPrescription("Metformin 500 MG Tablet", "Dr. Ada Park", "(513) 555-0100"))))
        }
        val apis = PrescriptionHistoryApiModule()
        val viewModel = PrescriptionHistoryViewModel(
            PrescriptionHistoryHelper(
                PrescriptionHistoryManager(PrescriptionHistoryService(apis.providePrescriptionHistoryApi(retrofit))),
                DigitalReceiptManager(DigitalReceiptService(apis.provideDigitalReceiptApi(retrofit)), Dispatchers.IO)),
            PrescriptionHistoryDataManager(),
            analytics,
            pharmacyUtil,
            ConfigurationManager(emptySet(), context))

        // getHistory starts loading, and its result arrives through historyViewState, which
        // settledState reads below.
        viewModel.getHistory(patientNumber, 0)
        // The cast throws if the settled state is not Success.
        return (viewModel.settledState() as HistoryViewState.Success).historyItems
    }

    @Test
    fun anAddedPrescriptionShowsInTheRecentHistoryInProgress() {
        // The prescription just added is expected first among the recent items and marked in
        // progress.
        val first = historyWithAnAddedPrescription().filterIsInstance<HistoryItems.RecentPrescriptionWrapper>().first().item
        assertEquals("Metformin 500 MG Tablet" to true, first.rxName to first.inProgress)
    }

    @Test
    fun aRecentPrescriptionsFillDetailsStartWithItsNameAndStatus() {
        val item = historyWithAnAddedPrescription().filterIsInstance<HistoryItems.RecentPrescriptionWrapper>().first().item
        // The details view model gets only the analytics, so its rows are built from the item
        // passed to init.
        val details = PrescriptionRefillDetailsViewModel(analytics)

        details.init(item)
        // Runs the main-thread work that posts fillDetailsList.
        shadowOf(Looper.getMainLooper()).idle()

        // The !! fails the test if nothing was posted; only key-value rows are kept.
        val rows = details.fillDetailsList.value!!.filterIsInstance<FillDetailItem.DetailsItemWrapper>()
        assertEquals("Metformin 500 MG Tablet", rows.first().value.asString(context))
        // The status row is found by its string-resource key and must be the only one; its value
        // must equal the item's own status.
        assertEquals(item.status, rows.single { it.key == Resource(R.string.pharmacy_prescription_fill_details_status_text) }.value.asString(context))
    }
}
