/*
 * Shows the address-entry step of profile completion as a Compose screen and reacts to address
 * validation results. The ProfileCompletionViewModel is shared with the host activity, so its
 * state outlives this fragment. onCreateView sets the step number and builds the screen.
 * onViewCreated clears profile and validation state on a fresh start, then calls observeAll.
 * observeAll collects validation state while resumed and, on a result, either saves the entered
 * address, opens the confirm page, or shows progress.
 */
package com.taltelin.mobile.profilecompletion.impl.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.profilecompletion.impl.R
import com.taltelin.mobile.profilecompletion.impl.viewmodel.ProfileCompletionViewModel
import com.taltelin.mobile.profilecompletion.impl.viewmodel.ProfileCompletionViewModel.ValidateAddressState
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.extensions.hideProgressDialog
import com.taltelin.mobile.ui.extensions.showProgressDialog
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProfileCompletionAddressEntryFragment : BaseFragment() {

    companion object {

        /**
         * Passed as the error and loading texts to both addNewAddress calls in observeAll.
         */
        const val PERSONAL_INFO_ERROR =
            "Error updating personal information. Please try again later."
        const val SAVING_ADDRESS = "Saving Address…"
        const val ERROR = "Error!"
        const val YES = "YES"
        const val NO = "NO"
        const val SUCCESS_MESSAGE = "Your address has been updated successfully"
    }

    /**
     * Must be injected before viewModel is first read in onCreateView, because the delegate below
     * builds the activity-scoped instance from this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: ProfileCompletionViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets step 5 in the shared view model each time the view is created, including after a
        // configuration change.
        viewModel.setProfileCompletionStep(5)

        return createComposeView {
            KdsTheme {
                // Which composable appears is decided by the view model's companion from the view
                // model's state, not by this fragment.
                ProfileCompletionViewModel.getProfileCompletionScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs when the view is first created, before collection below starts at RESUMED.
        if (savedInstanceState == null) {
            viewModel.resetProfileState()
            viewModel.resetValidateAddress()
        }
        observeAll()
    }

    private fun observeAll() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below RESUMED and starts again on
            // each resume, so state is handled only while the screen is in the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.updateValidateAddressState.collect { state ->
                    when (state) {
                        is ValidateAddressState.Success -> {
                            // The dialog from Loading is closed before the save or the confirm
                            // page starts, and the state is reset so a resume does not repeat them.
                            hideProgressDialog()
                            viewModel.resetValidateAddress()
                            // Without suggested address lines the entered address is saved as is
                            if (state.addressValidationData.addressValidations.address.addressLines.isNullOrEmpty()) {
                                viewModel.addNewAddress(
                                    newAddress = viewModel.originalAddress.value,
                                    errorMessage = PERSONAL_INFO_ERROR,
                                    loadingMessage = SAVING_ADDRESS
                                )
                            } else {
                                viewModel.launchProfileAddressConfirmPage()
                            }
                        }
                        is ValidateAddressState.Loading -> {
                            // The message comes from a string resource, with an empty message if
                            // the fragment has no context; the SAVING_ADDRESS constant is not used
                            // here.
                            showProgressDialog(context?.getString(R.string.saving_progress) ?: "")
                        }
                        is ValidateAddressState.Error -> {
                            // A failed validation does not block the user: the dialog is closed,
                            // the state cleared, and the address as entered is saved, as in the
                            // Success branch with no suggested lines.
                            hideProgressDialog()
                            viewModel.resetValidateAddress()
                            viewModel.addNewAddress(
                                newAddress = viewModel.originalAddress.value,
                                errorMessage = PERSONAL_INFO_ERROR,
                                loadingMessage = SAVING_ADDRESS
                            )
                        }
                        // The idle state after a reset, so nothing is shown or saved.
                        ValidateAddressState.Nothing -> {
                        }
                    }
                }
            }
        }
    }
}
