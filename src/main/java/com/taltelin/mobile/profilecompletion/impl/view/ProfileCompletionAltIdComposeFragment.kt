/*
 * Shows the profile completion screen at step 4. When the phone is verified but no alternate id
 * exists yet, it starts creating one from the phone number. It then watches the shared view
 * model's alt id state. When creation succeeds after a Next click, it shows a success toast and
 * hands off to address entry. The flags isAltIdCreationCalled and isAltIDonNextClicked live on the
 * activity-scoped view model, so other fragments sharing it see the same values.
 */
package com.taltelin.mobile.profilecompletion.impl.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.ToastState
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.profilecompletion.impl.R
import com.taltelin.mobile.profilecompletion.impl.viewmodel.ProfileCompletionViewModel
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.KdsToastData
import javax.inject.Inject

/**
 * Fragment for composing screen
 */
internal class ProfileCompletionAltIdComposeFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ProfileCompletionViewModel by activityViewModels { viewModelFactory }

    /**
     * To create Compose View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.setProfileCompletionStep(4)
        if (viewModel.getPhoneVerifiedWithNoAltId()) {
            // The flag is set before the add call, so the shared view model already records that
            // creation was started here.
            viewModel.isAltIdCreationCalled = true
            // When the fragment has no context, the constant fallback message is used instead of
            // the string resource.
            viewModel.addNewAltId(viewModel.getPhoneNumber(), context?.getString(R.string.alt_id_adding_dialog_message) ?: PLEASE_WAIT)
        }
        return createComposeView(this) {
            KdsTheme {
                ProfileCompletionViewModel.getProfileCompletionScreen(viewModel)
            }
        }
    }

    /**
     * Shows a success toast and moves on to address entry once the alt id is created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to this view, so it stops when the
        // view is destroyed. The current value may be delivered again when a new view starts.
        viewModel.altIdState.observe(viewLifecycleOwner, {
            if (it && viewModel.isAltIDonNextClicked) {
                // Clearing the flag first means that later true values do nothing until a Next
                // click sets it again, so the toast and navigation happen once per click.
                viewModel.isAltIDonNextClicked = false
                viewModel.showKdsToast(
                    KdsToastData(
                        toastState = ToastState.SUCCESS,
                        headline = getString(R.string.alt_id_toast_post_creation),
                        replacingValue = getString(R.string.choose_destiny_success_title)
                    )
                )
                viewModel.launchProfileAddressEntryPage()
            }
        })
    }

    companion object {
        private const val PLEASE_WAIT = "Adding Alternate Id\u2026"
    }
}
