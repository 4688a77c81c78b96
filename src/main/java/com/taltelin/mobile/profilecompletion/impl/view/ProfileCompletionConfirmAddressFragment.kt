/*
 * Hosts the confirm-address stage of profile completion as a Compose view that renders
 * ProfileCompletionScreen inside KdsTheme. The view model is scoped to the host activity, so any
 * fragment in that activity that also uses activityViewModels gets the same instance and state.
 */
package com.taltelin.mobile.profilecompletion.impl.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.profilecompletion.impl.compose.ProfileCompletionScreen
import com.taltelin.mobile.profilecompletion.impl.viewmodel.ProfileCompletionViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

internal class ProfileCompletionConfirmAddressFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access, so viewModelFactory must be injected before
     * onCreateView touches viewModel.
     */
    private val viewModel: ProfileCompletionViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets step 6 on the shared view model before the Compose content is created.
        viewModel.setProfileCompletionStep(6)
        return createComposeView {
            KdsTheme {
                ProfileCompletionScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, clearing profile state and
        // setting the save-address state back to Nothing.
        viewModel.resetProfileState()
        viewModel.setUpdateSaveAddressState(ProfileCompletionViewModel.SaveAddressState.Nothing)
    }
}
