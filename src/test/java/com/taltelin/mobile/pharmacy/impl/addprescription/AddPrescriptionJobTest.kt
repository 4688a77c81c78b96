/*
 * Tests adding and transferring prescriptions against a fresh backend per test. setUp signs the
 * pharmacy session in through pharmacyRetrofit and signInToPharmacy, then builds the
 * add-prescription and history helpers on that same Retrofit. order() fetches the patient's recent
 * pharmacy and promise time and wraps the given items in a retail order. The tests submit through
 * the helper directly, through the activity's screens (including a recreate), or through the guest
 * view model. They check the outcome in the history, on screen, or in the backend's records, and
 * waitFor polls while idling the main looper.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription

import androidx.fragment.app.Fragment
import com.taltelin.backend.Backend
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionActivity
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.confirmation.AddPrescriptionConfirmationDialog
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.guest.AddPrescriptionGuestViewModel
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionAnalytics
import com.taltelin.telemetry.Telemeter
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.entry.AddPrescriptionEntryFragment
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.AddPrescriptionListFragment
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.addprescription.AddPrescriptionDialog
import com.taltelin.mobile.pharmacy.impl.databinding.AddPrescriptionConfirmationBinding
import com.taltelin.mobile.pharmacy.impl.databinding.AddPrescriptionDialogBinding
import com.taltelin.mobile.pharmacy.impl.databinding.AddPrescriptionEntryBinding
import com.taltelin.mobile.pharmacy.impl.databinding.AddPrescriptionListFragmentBinding
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.backend.endpoints.PharmacyPrescriptionEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionItem
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionOrder
import com.taltelin.mobile.pharmacy.impl.addprescription.service.AddPrescriptionService
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionHelper
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionManager
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionManager.AddOrTransferRxResult
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionManager.GetRecentPharmaciesResult
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service.DigitalReceiptService
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service.PrescriptionHistoryService
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.DigitalReceiptManager
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryHelper
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryManager
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryResult
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.AddPrescriptionApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.PrescriptionHistoryApiModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Adding or transferring a prescription for the signed-in patient, picked up at their recent pharmacy. */
@RunWith(RobolectricTestRunner::class)
class AddPrescriptionJobTest {
    private lateinit var backend: Backend
    private lateinit var helper: AddPrescriptionHelper
    private lateinit var history: PrescriptionHistoryHelper
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This session object is filled by signInToPharmacy and is also the one the Retrofit's header
     * interceptor was given. The screen test copies its session data into the activity.
     */
    private val pharmacyUtil = PharmacyUtil()

    @Before
    fun setUp() {
        // The backend starts in setUp and closes in tearDown, so each test sees one freshly seeded
        // account.
        backend = Backend.start()
        // No token is passed; the pharmacy sign-in on the next line fills pharmacyUtil, and
        // requests then go out with that session.
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        // Sign-in must run before any helper call, because the helpers use the same Retrofit and
        // session.
        signInToPharmacy(backend, context, retrofit, pharmacyUtil)
        helper = AddPrescriptionHelper(AddPrescriptionManager(
            AddPrescriptionService(AddPrescriptionApiModule().provideAddPrescriptionApi(retrofit)),
            TestTaltelinBannerFactory.createTestTaltelinBanner()), Dispatchers.IO)
        // One module instance provides both the history API and the digital receipt API on the
        // same Retrofit.
        val historyApis = PrescriptionHistoryApiModule()
        history = PrescriptionHistoryHelper(
            PrescriptionHistoryManager(PrescriptionHistoryService(historyApis.providePrescriptionHistoryApi(retrofit))),
            DigitalReceiptManager(DigitalReceiptService(historyApis.provideDigitalReceiptApi(retrofit)), Dispatchers.IO))
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Both single() calls throw unless the backend holds exactly one account with exactly one
     * patient. The patient is re-read on each call, so it reflects the backend's latest state.
     */
    private fun patient() = backend.area(PharmacyEndpoints::class.java).accounts.values.single().patients.single()

    /**
     * runBlocking lets the suspending pharmacy lookup run from the tests; a non-Success result
     * fails with ClassCastException.
     */
    private fun order(vararg items: AddPrescriptionItem): AddPrescriptionOrder = runBlocking {
        val recent = helper.getRecentPharmacies(patient().patientNumber) as GetRecentPharmaciesResult.Success
        // The order goes to the recent pharmacy's facility, at the promise time the same lookup
        // returned.
        AddPrescriptionOrder.RetailOrder(patient().patientNumber, false, recent.recentPharmacy.facilityId,
            recent.promiseTimeResult.rawPromiseTime).setPrescriptionList(items.toList())
    }

    @Test
    fun addedAndTransferredPrescriptionsShowInTheHistoryInProgress() = runBlocking {
        val result = helper.submitOrder(order(
            AddPrescriptionItem.NewPrescription("Metformin 500 MG Tablet", "Dr. Ada Park", "(513) 555-0100"),
            AddPrescriptionItem.TransferPrescription("Levothyroxine 50 MCG Tablet", "7001234", "Elm Pharmacy", "513-555-0199", true),
        ))

        assertEquals(AddOrTransferRxResult.Success, result)
        // The history is read after the submit, from the same backend.
        val recent = (history.getPrescriptionHistory(patient().patientNumber) as PrescriptionHistoryResult.Success).wrapper.recentOrders
        // Only the first two recent orders are compared, and the transfer comes before the new
        // prescription, the reverse of the order in which they were passed.
        assertEquals(listOf("Levothyroxine 50 MCG Tablet" to "IN_PROGRESS", "Metformin 500 MG Tablet" to "IN_PROGRESS"),
            recent.take(2).map { it.dispensedProduct.drugName to it.fillStatus })
    }

    @Test
    fun aPrescriptionAddedOnTheScreensIsOrderedAtTheRecentPharmacy() {
        // Only create() runs here, so the session can be copied into the activity's own
        // pharmacyUtil before start and resume.
        val controller = Robolectric.buildActivity(AddPrescriptionActivity::class.java,
            AddPrescriptionActivity.build(context, isGuestFlow = false)).create()
        controller.get().pharmacyUtil.setPharmacySessionData(pharmacyUtil.getPharmacySessionData())
        val activity = controller.start().resume().visible().get()
        // waitFor returns the entry fragment once its view exists, so requireView does not throw.
        val entry = AddPrescriptionEntryBinding.bind(waitFor { activity.fragment(AddPrescriptionEntryFragment.TAG) }.requireView())
        // ifEmpty { null } keeps waiting while the pharmacy name is still blank.
        assertEquals("Main Street Pharmacy", waitFor { entry.pharmacyContent.pharmacyName.text.toString().ifEmpty { null } })

        entry.continueBtn.performClick()
        val list = AddPrescriptionListFragmentBinding.bind(waitFor { activity.fragment(AddPrescriptionListFragment.TAG) }.requireView())
        list.addPrescriptionBtn.performClick()
        // The add sheet is a child of the list fragment, so it is looked up in that fragment's
        // childFragmentManager.
        val sheet = waitFor { activity.fragment(AddPrescriptionListFragment.TAG)!!.childFragmentManager.findFragmentByTag(AddPrescriptionDialog.TAG)?.view }
        with(AddPrescriptionDialogBinding.bind(sheet)) {
            nameOfMedication.setText("Metoprolol 25 MG Tablet")
            nameOfPrescriber.setText("Dr. Ada Park")
            phoneOfPrescriber.setText("(513) 555-0100")
            addBtn.performClick()
        }
        // takeIf yields null until the list holds exactly one item.
        waitFor { list.recyclerView.adapter!!.itemCount.takeIf { it == 1 } }
        // The screen turns: the list still holds the prescription, and is sent from there.
        val turned = controller.recreate().get()
        val turnedList = AddPrescriptionListFragmentBinding.bind(waitFor { turned.fragment(AddPrescriptionListFragment.TAG) }.requireView())
        waitFor { turnedList.recyclerView.adapter!!.itemCount.takeIf { it == 1 } }
        turnedList.continueBtn.performClick()

        // The confirmation dialog is a child of the recreated list fragment.
        val confirmation = waitFor { turned.fragment(AddPrescriptionListFragment.TAG)!!.childFragmentManager
            .findFragmentByTag(AddPrescriptionConfirmationDialog.TAG)?.view }
        assertEquals("Request Received", AddPrescriptionConfirmationBinding.bind(confirmation).header.text.toString())
        // The screens' order must also reach the backend, where the new prescription is marked
        // IN_PROGRESS.
        assertEquals("IN_PROGRESS", patient().prescriptions.single { it.drugName == "Metoprolol 25 MG Tablet" }.status)
    }

    /**
     * A fragment counts only once its view is created, so callers can call requireView safely.
     */
    private fun AddPrescriptionActivity.fragment(tag: String): Fragment? =
        supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.view != null }

    /**
     * The main looper is idled before each check, and the first non-null value is returned. After
     * 10 s of real time this throws AssertionError rather than returning.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aGuestsOrderWaitsForEveryRequiredFieldThenGoesToTheChosenPharmacy() = runBlocking {
        // The view model takes the shared helper, so its order later goes through the same
        // signed-in Retrofit.
        val viewModel = AddPrescriptionGuestViewModel(helper, AddPrescriptionAnalytics(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)))
        val states = mutableListOf<AddPrescriptionGuestViewModel.ViewState>()
        // Every emitted state is appended in order, so states.last() is the latest state.
        viewModel.viewState.observeForever { states += it }
        val pharmacy = (helper.getRecentPharmacies(patient().patientNumber) as GetRecentPharmaciesResult.Success).recentPharmacy
        viewModel.newPharmacySelected(pharmacy)
        // The pharmacy must be shown as selected before validation, since the order is built for
        // it.
        waitFor { states.lastOrNull() as? AddPrescriptionGuestViewModel.ViewState.ShowPharmacyDetails }
        // Every answer is fixed except the city, so the two calls below differ only in that field.
        fun proceed(city: String) = viewModel.validateAndProceed("Robin", true, "Ames", true, "04/12/1980", true,
            "12 Elm Street", "", city, 36, "OH", "45202", "(513) 555-0142", true, "", true, "", true)

        // A city of one space gives exactly one invalid entry, under key 5.
        proceed(city = " ")
        val invalid = states.last() as AddPrescriptionGuestViewModel.ViewState.ValidationError
        assertEquals(listOf(5), invalid.validationMap.filterValues { !it.valid }.keys.toList())

        proceed(city = "Cincinnati")
        // A valid form moves to the next step carrying an order built from the answers.
        val order = (states.last() as AddPrescriptionGuestViewModel.ViewState.MoveToNextStep).order
        // The order gets one new prescription before it is submitted.
        assertEquals(AddOrTransferRxResult.Success, helper.submitOrder(order.setPrescriptionList(
            listOf(AddPrescriptionItem.NewPrescription("Metoprolol 25 MG Tablet", "Dr. Ada Park", "(513) 555-0100")))))
        // single() expects exactly one guest order recorded by the backend, held as JSON.
        val sent = backend.area(PharmacyPrescriptionEndpoints::class.java).guestOrders.single()
        // The sent order must name the chosen pharmacy's facility and the city typed in the second
        // call.
        assertEquals(pharmacy.facilityId to "Cincinnati", sent.getString("facilityId") to sent.getJSONObject("patient").getString("city"))
    }

    @Test
    fun aPrescriptionWithoutItsNameIsRefused() = runBlocking {
        // The count is taken before submitting, to show the refused order adds nothing.
        val before = patient().prescriptions.size

        // An empty medication name is sent as it is.
        val result = helper.submitOrder(order(AddPrescriptionItem.NewPrescription("", "Dr. Ada Park", "5135550100")))

        assertEquals(AddOrTransferRxResult.Failure(400), result)
        // The refused order leaves the patient's prescription count unchanged.
        assertEquals(before, patient().prescriptions.size)
    }
}
