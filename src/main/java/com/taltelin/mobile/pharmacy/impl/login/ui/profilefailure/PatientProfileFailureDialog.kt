/*
 * Shows a fixed-width dialog with two actions after a patient profile load fails. newInstance
 * stores whether the login used biometrics in the fragment arguments, and onViewCreated reads that
 * flag back. Choosing to try again now passes the flag to retryPatientProfile on the
 * activity-scoped login view model, then closes the dialog. Choosing to try later finishes the
 * host activity.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.profilefailure

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyPatientProfileFailureBinding
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginViewModel
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

class PatientProfileFailureDialog :
    ViewBindingDialogFragment<PharmacyPatientProfileFailureBinding>(
        PharmacyPatientProfileFailureBinding::inflate
    ) {

    /**
     * Must be injected before viewModel is first read, because the lazy delegate calls this
     * factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other fragments in that activity share this instance.
     */
    private val viewModel by activityViewModels<PharmacyLoginViewModel> { viewModelFactory }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        val display = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        display?.defaultDisplay?.getMetrics(displayMetrics)
        // Dialog takes 90% of the screen width
        val width = displayMetrics.widthPixels * DIALOG_WIDTH_FACTOR / DIALOG_RATIO_FACTOR

        // Integer math truncates: a 1080 px wide display gives 1080 * 9 / 10 = 972 px.
        dialog?.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // False when there are no arguments or the key is absent.
        val isBiometricAuth = arguments?.getBoolean(EXTRA_FROM_BIOMETRICS, false) ?: false
        binding.tryAgainNow.setSafeOnClickListener {
            viewModel.retryPatientProfile(isBiometricAuth)
            dismiss()
        }

        binding.tryAgainLater.setSafeOnClickListener {
            // Closes the whole activity, not just this dialog.
            activity?.finish()
        }
    }

    companion object {
        const val TAG = "PatientProfileFailureDialog"

        private const val EXTRA_FROM_BIOMETRICS = "EXTRA_FROM_BIOMETRICS"
        private const val DIALOG_RATIO_FACTOR = 10
        private const val DIALOG_WIDTH_FACTOR = 9

        /**
         * Passing the flag through arguments lets it survive fragment recreation.
         */
        fun newInstance(isBiometricAuth: Boolean): PatientProfileFailureDialog {
            val fragment = PatientProfileFailureDialog()
            val bundle = Bundle().apply {
                putBoolean(EXTRA_FROM_BIOMETRICS, isBiometricAuth)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
