package com.taltelin.mobile.profilecompletion.impl.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.profilecompletion.impl.viewmodel.ProfileCompletionViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * Fragment that shows the product preference step of the profile completion flow.
 *
 * @property viewModelFactory factory used to create the activity scoped ProfileCompletionViewModel.
 * @property viewModel activity scoped ProfileCompletionViewModel
 */
class ProfileCompletionProductPreferenceFragment : BaseFragment() {
    /**
     * Injection has to finish before the first access to viewModel, which happens in onCreateView.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the step and profile state are shared with the other steps of the
     * flow.
     */
    private val viewModel: ProfileCompletionViewModel
            by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Step 1 is the product preference step
        viewModel.setProfileCompletionStep(1)
        // The step is set before the Compose view is built, so the screen reads step 1 on first
        // composition.
        return createComposeView {
            KdsTheme {
                ProfileCompletionViewModel.getProfileCompletionScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created again, so returning to this step clears earlier
        // profile state.
        viewModel.resetProfileState()
    }
}
