/*
 * Shows the profile completion screen at step 7 and draws it in Compose through the
 * activity-scoped view model. Once the view exists, it clears that view model's profile state.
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

/**
 * Fragment for composing screen
 */
internal class ProfileCompletionAllSetComposeFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so any fragment of the same activity that asks for this view
     * model type gets the same instance. The injected factory must be set before this property is
     * first read.
     */
    private val viewModel: ProfileCompletionViewModel by activityViewModels { viewModelFactory }

    /**
     * To create Compose View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The step is set before the compose view is built, so the first composition already sees
        // step 7.
        viewModel.setProfileCompletionStep(7)
        return createComposeView(this) {
            KdsTheme {
                ProfileCompletionScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the view model's profile state
        viewModel.resetProfileState()
    }
}
