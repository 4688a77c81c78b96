/*
 * Hosts the auto refill screens for one patient at a time: the view model decides which content
 * fragment to show, and this activity swaps that fragment into content_container and fills the
 * patient header. onCreate wires the observers before calling init, so the first selection and
 * navigation the view model posts reach this screen. Each navigation event carries the patient id,
 * and the view model chooses between the enrollment fragment and the refill list. The switch
 * button sends analytics and opens a patient selector bottom dialog, which is tagged so that only
 * one is shown at a time.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment.AutoRefillEnrollmentFragment
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.patientlist.AutoRefillPatientSelectorFragment
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.prescriptionlist.AutoRefillsListFragment
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyAutoRefillActivityBinding
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * Container Activity for the Auto Refill program
 *
 * It is responsible for showing [AutoRefillEnrollmentFragment] and [AutoRefillsListFragment]
 *
 * It shows [AutoRefillPatientSelectorFragment] Bottom Dialog when the patient switch button is clicked
 */
internal class AutoRefillActivity :
    BasePharmacyActivity<PharmacyAutoRefillActivityBinding>(PharmacyAutoRefillActivityBinding::inflate) {

    /**
     * Must be set before viewModel is first read, because the lazy delegate below uses it to build
     * AutoRefillViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access and kept across configuration changes, so patientSelected keeps its
     * value when the activity is recreated.
     */
    private val viewModel: AutoRefillViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupObservers()
        binding.patientSelectorContainer.patientSwitch.setSafeOnClickListener {
            loadPatientSelector()
        }

        // patientSelected has a value only after a patient has been chosen. init therefore runs on
        // first creation and is skipped when a recreated activity receives the retained view
        // model. It runs again if the last init found no default patient.
        if (viewModel.patientSelected.value == null) {
            viewModel.init()
        }
    }

    /**
     * Using replace rather than add keeps at most one content fragment in content_container. The
     * tag is what loadPatientSelector looks up to pick the analytics page.
     */
    private fun loadAutoRefillEnrollFragment(patientId: String) {
        supportFragmentManager.commit {
            replace(
                R.id.content_container,
                AutoRefillEnrollmentFragment.newInstance(patientId),
                "AutoRefillEnrollmentFragment"
            )
        }
    }

    private fun loadAutoRefillsListFragment(patientId: String) {
        supportFragmentManager.commit {
            replace(
                R.id.content_container,
                AutoRefillsListFragment.newInstance(patientId),
                "AutoRefillsListFragment"
            )
        }
    }

    private fun setupObservers() {
        viewModel.navigation.observe(
            this
        ) {
            // The patient id comes from the event, so the fragment is rebuilt for the newly chosen
            // patient even when a fragment of the same type is already shown.
            when (it) {
                is AutoRefillViewModel.AutoRefillNavigation.Enrollment -> loadAutoRefillEnrollFragment(it.patientId)
                is AutoRefillViewModel.AutoRefillNavigation.PrescriptionList -> loadAutoRefillsListFragment(it.patientId)
            }
        }

        viewModel.patientSelected.observe(this) { handlePatientInfo(it) }
    }

    private fun handlePatientInfo(patientDataWrapper: PatientDataWrapper) {
        with(binding.patientSelectorContainer) {
            patientName.text = patientDataWrapper.name
            patientDob.text =
                getString(R.string.prescription_history_patient_dob, patientDataWrapper.dob)
            patientGender.text = patientDataWrapper.gender
        }
    }

    private fun loadPatientSelector() {
        // Only the enrollment fragment's tag selects the enroll page. Any other state, including
        // no content fragment yet, reports the plain autorefill page.
        val pageName = when {
            findFragment("AutoRefillEnrollmentFragment") != null -> AppPageName.MyprescriptionsAutorefillEnroll
            else -> AppPageName.MyprescriptionsAutorefill
        }
        // Analytics is sent on every tap, even when the selector is already open and no new dialog
        // is shown.
        viewModel.sendPatientNavigationAnalytics(SWITCH_PATIENT_USAGE_CONTEXT, pageName)
        // Checking the tag stops a second selector dialog from stacking when the button is tapped
        // again before the first one is dismissed.
        if (findFragment("PatientSelectorFragment") == null) {
            AutoRefillPatientSelectorFragment.build()
                .show(supportFragmentManager, "PatientSelectorFragment")
        }
    }

    private fun findFragment(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    companion object {
        private const val SWITCH_PATIENT_USAGE_CONTEXT = "switch"

        /**
         * The intent carries no extras, so on first launch the patient always comes from the view
         * model's default patient.
         */
        fun build(context: Context) = Intent(
            context,
            AutoRefillActivity::class.java
        )
    }
}
