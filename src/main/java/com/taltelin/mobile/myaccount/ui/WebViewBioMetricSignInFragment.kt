/*
 * Shows the biometric sign-in screen and sends the user to the device security settings when they
 * tap the edit control. The view model is scoped to the host activity and is built by the injected
 * factory, so injection has to happen before the view model is first read.
 */
package com.taltelin.mobile.myaccount.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.myaccount.databinding.FragmentWebViewProfileBiometricBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setAccessibilityHeadingCompat
import javax.inject.Inject

/**
 * Fragment[ViewBindingFragment] for BioMetric Sign In web view screen.
 */
class WebViewBioMetricSignInFragment :
    ViewBindingFragment<FragmentWebViewProfileBiometricBinding>(FragmentWebViewProfileBiometricBinding::inflate) {

    companion object {
        /**
         * The request code travels with the settings intent, and the result goes to the host
         * activity's onActivityResult because the activity starts it, not this fragment.
         */
        private const val REQUEST_CODE_SECURITY_SETTINGS = 1
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This delegate is lazy and reads viewModelFactory on first access, so reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    private val viewModel by activityViewModels<MyNewAccountViewModel> {
        viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeViews()
    }

    private fun initializeViews() {
        binding.apply {
            editBiometric.setOnClickListener {
                openSecuritySettings()
            }

            // Marking the header lets screen readers announce it as a heading and jump to it.
            headerBiometric.setAccessibilityHeadingCompat(true)
        }
    }

    private fun openSecuritySettings() {
        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
        // If the fragment is detached, activity is null and no settings screen opens.
        activity?.startActivityForResult(intent, REQUEST_CODE_SECURITY_SETTINGS)
    }
}
