/*
 * Hosts the landing stage of profile completion, rendering ProfileCompletionScreen in KdsTheme
 * over the activity-scoped ProfileCompletionViewModel. It sets the step before building the view,
 * then resets the profile state once the view exists.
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

internal class ProfileCompletionLandingFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ProfileCompletionViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Step 0 is set in onCreateView, so it is applied again whenever the view is recreated,
        // such as when the fragment comes back from the back stack.
        viewModel.setProfileCompletionStep(0)
        return createComposeView {
            KdsTheme {
                ProfileCompletionScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The confirm-address fragment resets in onResume, but this reset runs only when the view
        // is created, not on every resume.
        viewModel.resetProfileState()
    }
}
