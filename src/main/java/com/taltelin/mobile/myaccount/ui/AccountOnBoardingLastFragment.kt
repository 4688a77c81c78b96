/*
 * Shows the last onboarding step as a Compose screen and, once its view exists, hides the status
 * and action bars and records onboarding as done through the activity-scoped view model. Its Done
 * button sends a landing-page launch action to that view model, and every resume replaces that
 * action with NoAction.
 */
package com.taltelin.mobile.myaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * This fragment is for the last screen Account onboarding.
 */
class AccountOnBoardingLastFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the host activity, so other fragments that get
     * MyNewAccountViewModel this way with the same factory share one instance. The factory must be
     * injected before first access, or reading the lateinit field throws.
     */
    private val viewModel: MyNewAccountViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        createComposeView(this) {
            KdsTheme {
                AccountOnBoardingScreen(
                    stringResource(R.string.account_onboarding_next_screen_title),
                    stringResource(R.string.account_onboarding_next_screen_detail),
                    0.7f,
                    painterResource(R.drawable.accounts_onboarding_next_screen),
                    null,
                    nextButtonName = stringResource(R.string.done),
                    goToNextButton = { goToLandingScreen() }
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideActionAndStatusBar()
        // This runs each time the view is created, including after a configuration change, so the
        // true value is written again on every recreation.
        updateNewAccountOnBoardingPref()
    }

    private fun hideActionAndStatusBar() {
        activity?.apply {
            // The flag is assigned rather than added, so any other system UI flags already on the
            // decor view are cleared.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            (this as? AppCompatActivity)?.supportActionBar?.hide()
        }
    }

    private fun updateNewAccountOnBoardingPref() {
        viewModel.updateNewAccountOnBoardingPref(true)
    }

    private fun goToLandingScreen() {
        viewModel.updateMyAccountActionsAndLaunch(
            MyNewAccountViewModel.MyAccountActions.LaunchMyAccountLandingPage
        )
    }

    /**
     * Each time the fragment returns to the foreground, this replaces whatever action the shared
     * view model last received, such as the landing-page launch from the Done button.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateMyAccountActionsAndLaunch(
            MyNewAccountViewModel.MyAccountActions.NoAction
        )
    }
}
