/*
 * Drives the first step of pharmacy login. On first view creation it starts authentication; an OK
 * result's token and biometric flag go to the fragment-scoped view model through init, and any
 * other result finishes the activity. While resumed, the fragment collects that view model's
 * states and turns each one into a navigation request on the activity-scoped view model, an error
 * popup or a single unlinked-patient dialog.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.entry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyLoginEntryBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginViewModel
import com.taltelin.mobile.pharmacy.impl.login.ui.unlinked.UnlinkedPatientDialog
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * Entry screen of the pharmacy login flow.
 *
 * It launches the authentication flow, hands the result to its view model and
 * reacts to the view model's state by navigating or showing a dialog.
 */
class PharmacyLoginEntryFragment :
    ViewBindingFragment<PharmacyLoginEntryBinding>(
        PharmacyLoginEntryBinding::inflate
    ) {
    @Inject
    lateinit var pharmacyNavigator: PharmacyNavigationHelper

    /**
     * Both view-model delegates read this factory on first access, so injection must be done
     * before either view model is used.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so it is the instance shared with other fragments in that
     * activity; navigation requests go here.
     */
    private val hostViewModel: PharmacyLoginViewModel by activityViewModels { viewModelFactory }

    private val viewModel: PharmacyLoginEntryViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObserver()
        if (savedInstanceState == null) context?.let {
            // This runs only on first creation, so a restored view does not start authentication again.
            // With no context, nothing is launched.
            authenticationResult.launch(pharmacyNavigator.getAuthenticationIntent(it))
        }
    }

    private fun setupObserver() {
        // Collection runs only while the fragment is resumed and is suspended otherwise.
        lifecycleScope.launchWhenResumed {
            viewModel.viewState.collect { state ->
                when (state) {
                    PharmacyLoginEntryViewModel.ViewState.Loading -> {
                        // Nothing to show while loading.
                    }
                    is PharmacyLoginEntryViewModel.ViewState.MoveTo -> {
                        hostViewModel.navigateTo(state.destination)
                    }
                    is PharmacyLoginEntryViewModel.ViewState.ShowErrorDialog -> {
                        showErrorDialog(state.genericError)
                    }
                    is PharmacyLoginEntryViewModel.ViewState.ShowUnlinkedDialog -> {
                        showUnlinkedDialog()
                    }
                }
            }
        }
    }
    /**
     * This is registered as a property initializer, so registration happens when the fragment is
     * constructed, before onViewCreated can call launch.
     */
    private val authenticationResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result intent or extra gives a null token and a false biometric flag.
                viewModel.init(
                    PharmacyLoginEntryViewModel.OAuthResult(
                        result.data?.getStringExtra(EXTRA_ACCESS_TOKEN),
                        result.data?.getBooleanExtra(EXTRA_FROM_BIOMETRIC, false) ?: false
                    )
                )
            } else {
                // If the user does not complete the OAuth login, assume the login was cancelled.
                activity?.finish()
            }
        }

    private fun showErrorDialog(genericError: PharmacyGenericError) {
        // Without a context no popup is shown and the state is dropped.
        context?.let {
            genericError.show(childFragmentManager, it, this.activity)
        }
    }

    private fun showUnlinkedDialog() {
        // The tag check keeps a repeated ShowUnlinkedDialog state, or one arriving after the
        // dialog was restored, from stacking a second dialog.
        if (childFragmentManager.findFragmentByTag("UnlinkedPatientDialog") == null) {
            UnlinkedPatientDialog.newInstance().apply {
                // Back presses and outside taps cannot dismiss it.
                isCancelable = false
                if (!isAdded) {
                    show(this@PharmacyLoginEntryFragment.childFragmentManager, "UnlinkedPatientDialog")
                }
            }
        }
    }

    companion object {
        const val TAG = "PharmacyLoginEntryFragment"
        /**
         * These keys must match the extras that the authentication activity puts in its result
         * intent.
         */
        private const val EXTRA_ACCESS_TOKEN = "EXTRA_ACCESS_TOKEN"
        private const val EXTRA_FROM_BIOMETRIC = "EXTRA_FROM_BIOMETRIC"

        fun newInstance() = PharmacyLoginEntryFragment()
    }
}
