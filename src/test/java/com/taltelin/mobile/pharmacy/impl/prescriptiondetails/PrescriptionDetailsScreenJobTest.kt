/*
 * Opens PrescriptionDetailsActivity with Robolectric after signing in the app's own pharmacy
 * session, then reads the details fragment's view model rather than its views. The test polls the
 * main thread until the view state turns Success and checks that one details row carries the drug
 * name.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails

import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.FillDetailItem
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.PrescriptionDetailsActivity
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.details.RxDetailsFragment
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.details.RxDetailsViewModel
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.details.RxDetailsViewModel.DetailsViewState
import com.taltelin.mobile.pharmacy.signInTheAppsPharmacy
import com.taltelin.oktaauth.awaitMain
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A prescription's details in the running app (its own component, the patient signed in to the app's pharmacy
 * session), opened as the refill list's details link opens them: the screen shows the prescription's drug.
 */
@RunWith(RobolectricTestRunner::class)
class PrescriptionDetailsScreenJobTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A field, so each test instance starts its own backend, which tearDown closes.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theDetailsScreenShowsThePrescriptionsDrug() {
        signInTheAppsPharmacy(backend, context)
        val screen = Robolectric.buildActivity(PrescriptionDetailsActivity::class.java,
            PrescriptionDetailsActivity.buildForPrescriptionDetails(context, "P1001", "R6012347")).setup().get()
        // The activity adds the details fragment under this tag during setup; the cast throws if
        // the fragment is missing.
        val fragment = screen.supportFragmentManager.findFragmentByTag("RXDetailsFragment") as RxDetailsFragment
        // With the fragment as owner and its factory, the provider returns the instance the
        // fragment already created rather than a new one, so this state is the screen's state.
        val viewModel = ViewModelProvider(fragment, fragment.viewModelFactory)[RxDetailsViewModel::class.java]

        awaitMain { viewModel.detailsViewState.value is DetailsViewState.Success }
        // Keeps only key-value rows and skips the other item types in the list.
        val rows = (viewModel.detailsViewState.value as DetailsViewState.Success).detailItems.filterIsInstance<FillDetailItem.DetailsItemWrapper>()
        // The message lists every row's text, so a failure shows what the screen had in place of
        // the drug.
        assertTrue(rows.map { it.value.asString(context) }.toString(), rows.any { it.value.asString(context) == "Atorvastatin 20 MG Tablet" })
    }
}
