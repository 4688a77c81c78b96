/*
 * Shows one of two prescription screens in a single fragment container, chosen by boolean extras
 * that the companion's intent builders set. onCreate subscribes to the view model's navigation
 * stream, which can push refill details on top of the Rx details screen or change the title, and
 * then loads the starting screen. currentStep records which screen is showing so that back presses
 * can be reported to the view model. After recreation, the step is rebuilt from the back stack and
 * the intent, because the fragment manager restores the fragments itself.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.MenuFragmentContainerPharmacyBinding
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.details.RxDetailsFragment
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.refilldetails.PrescriptionRefillDetailsFragment
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.RecentPrescriptionItem
import javax.inject.Inject

class PrescriptionDetailsActivity : BasePharmacyActivity<MenuFragmentContainerPharmacyBinding>(MenuFragmentContainerPharmacyBinding::inflate) {

    /**
     * Null until onCreate picks a step; it is the value handed to viewModel.onBackPressed.
     */
    private var currentStep: PrescriptionDetailsViewModel.PrescriptionDetailsStep? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built lazily through the injected factory, so viewModelFactory must be set before the first
     * access in onCreate.
     */
    private val viewModel by viewModels<PrescriptionDetailsViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the first screen loads and tied to this activity's lifecycle, so
        // NavigateToRefillDetails events can only push a fragment while the activity is active.
        viewModel.navigation.observe(this) {
            when (it) {
                is PrescriptionDetailsViewModel.PrescriptionDetailsNavigation.NavigateToRefillDetails -> {
                    loadRefillDetailsFromRxDetails(it.item)
                }
                is PrescriptionDetailsViewModel.PrescriptionDetailsNavigation.UpdateTitle -> {
                    title = it.title.asString(this)
                }
            }
        }

        when {
            // Fragments restored from saved state are kept; only the step and title are set again.
            savedInstanceState != null -> restoreStep()
            // The prescription flag is checked before the refill flag. Both builders write the two
            // flags with opposite values.
            intent.getBooleanExtra(EXTRA_PRESCRIPTION_DETAILS, false) -> {
                loadRxDetails()
            }
            intent.getBooleanExtra(EXTRA_REFILL_DETAILS, false) -> {
                loadRefillDetails()
            }
            else -> {
                // Reached when the activity is started with an intent that has neither flag set to
                // true, such as a plain Intent without these extras.
                throw IllegalStateException("Not Supported Intent")
            }
        }
    }

    private fun restoreStep() {
        currentStep = when {
            // Only loadRefillDetailsFromRxDetails adds a back stack entry, because the other loads
            // use replace without addToBackStack. A non-empty stack therefore means refill details
            // were pushed over Rx details.
            supportFragmentManager.backStackEntryCount > 0 -> PrescriptionDetailsViewModel.PrescriptionDetailsStep.RefillDetailFromRxDetails
            intent.getBooleanExtra(EXTRA_PRESCRIPTION_DETAILS, false) -> PrescriptionDetailsViewModel.PrescriptionDetailsStep.RxDetails
            else -> PrescriptionDetailsViewModel.PrescriptionDetailsStep.RefillDetails
        }
        if (currentStep == PrescriptionDetailsViewModel.PrescriptionDetailsStep.RxDetails) {
            setTitle(R.string.pharmacy_rx_tracker_detail_header_label_text)
        } else {
            setTitle(R.string.pharmacy_prescription_detail_item_fill_screen_title_text)
        }
    }

    private fun loadRefillDetails() {
        currentStep = PrescriptionDetailsViewModel.PrescriptionDetailsStep.RefillDetails

        setTitle(R.string.pharmacy_prescription_detail_item_fill_screen_title_text)

        // When the item extra is absent, the title is still set but no fragment is placed and the
        // activity stays open.
        val recentPrescriptionItem = intent.getParcelableExtra<RecentPrescriptionItem>(EXTRA_REFILL_ITEM)
        recentPrescriptionItem?.let {
            supportFragmentManager.run {
                beginTransaction().replace(
                    R.id.content_container,
                    PrescriptionRefillDetailsFragment.newInstance(it),
                    "PrescriptionRefillDetailsFragment"
                )
            }.commit()
        }
    }

    private fun loadRefillDetailsFromRxDetails(item: RecentPrescriptionItem) {
        currentStep = PrescriptionDetailsViewModel.PrescriptionDetailsStep.RefillDetailFromRxDetails
        setTitle(R.string.pharmacy_prescription_detail_item_fill_screen_title_text)
        supportFragmentManager.run {
            // Using add instead of replace keeps RxDetailsFragment underneath, and addToBackStack
            // lets the back press pop back to it.
            beginTransaction().add(
                R.id.content_container,
                PrescriptionRefillDetailsFragment.newInstance(item),
                "PrescriptionRefillDetailsFragment"
            )
                .addToBackStack(null)
        }.commit()
    }

    private fun loadRxDetails() {
        currentStep = PrescriptionDetailsViewModel.PrescriptionDetailsStep.RxDetails
        setTitle(R.string.pharmacy_rx_tracker_detail_header_label_text)
        val patientId = intent.getStringExtra(EXTRA_PATIENT_ID)
        val rxNumber = intent.getStringExtra(EXTRA_RX_NUMBER)
        // Both ids must be non-null and non-blank. For example, an rxNumber of " " leads to
        // finish() with no screen shown.
        if (!patientId.isNullOrBlank() && !rxNumber.isNullOrBlank()) {
            supportFragmentManager.run {
                beginTransaction().replace(
                    R.id.content_container,
                    RxDetailsFragment.newInstance(patientId, rxNumber),
                    "RXDetailsFragment"
                )
            }.commit()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        // super pops the refill fragment if one was pushed, and otherwise finishes the activity.
        // The step passed on is the one set before this press.
        super.onBackPressed()
        viewModel.onBackPressed(currentStep)
        // Replaces the default exit transition with these slide animations.
        overridePendingTransition(
            R.anim.pull_in_left,
            R.anim.push_out_right
        )
    }

    companion object {

        private const val EXTRA_RX_NUMBER = "EXTRA_RX_NUMBER"
        private const val EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID"
        private const val EXTRA_REFILL_DETAILS = "EXTRA_REFILL_DETAILS"
        private const val EXTRA_PRESCRIPTION_DETAILS = "EXTRA_PRESCRIPTION_DETAILS"
        private const val EXTRA_REFILL_ITEM = "EXTRA_REFILL_ITEM"

        /**
         * Prescription Details
         */
        @JvmStatic
        fun buildForPrescriptionDetails(context: Context, patientId: String, rxRecordNumber: String): Intent {
            // Both flags are written explicitly so onCreate's checks see this intent as the
            // prescription-details case.
            return Intent(context, PrescriptionDetailsActivity::class.java).also {
                it.putExtra(EXTRA_REFILL_DETAILS, false)
                it.putExtra(EXTRA_PRESCRIPTION_DETAILS, true)
                it.putExtra(EXTRA_PATIENT_ID, patientId)
                it.putExtra(EXTRA_RX_NUMBER, rxRecordNumber)
            }
        }

        /**
         * Refill Details
         */
        fun buildForRefillDetails(context: Context, item: RecentPrescriptionItem): Intent {
            // The item is stored as a parcelable extra and read back with getParcelableExtra in
            // loadRefillDetails.
            return Intent(context, PrescriptionDetailsActivity::class.java).also {
                it.putExtra(EXTRA_REFILL_DETAILS, true)
                it.putExtra(EXTRA_PRESCRIPTION_DETAILS, false)
                it.putExtra(EXTRA_REFILL_ITEM, item)
            }
        }
    }
}
