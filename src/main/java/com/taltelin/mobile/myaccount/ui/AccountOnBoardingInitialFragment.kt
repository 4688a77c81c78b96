/*
 * Shows the first account onboarding screen as Compose content and sends its button taps to a view
 * model shared with the hosting activity. When the view is created, it goes full screen, hides the
 * action bar and records onboarding as seen through the view model. Each resume resets the view
 * model's action to NoAction. The skip and next buttons then set LaunchMyAccountLandingPage or
 * LaunchOnBoardingLastPage.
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
import com.taltelin.mobile.ui.extensions.setStatusBarDark
import javax.inject.Inject

class AccountOnBoardingInitialFragment : BaseFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes the view model to the hosting activity, so other fragments in that
     * activity get the same instance; viewModelFactory must be injected before first access.
     */
    private val viewModel: MyNewAccountViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createComposeView(this) {
        KdsTheme {
            val title = stringResource(id = R.string.account_onboarding_title)
            val detail = stringResource(id = R.string.account_onboarding_detail)
            val asset = painterResource(id = R.drawable.accounts_onboarding_initial_screen)
            // The button callbacks are function references to the private handlers below, so each
            // tap reaches the shared view model.
            AccountOnBoardingScreen(title, detail, horizontalGuideline = 0.55F, background = asset,
                skipButton = ::skipButtonClickListner, nextButtonName = stringResource(id = R.string.next),
                goToNextButton = ::goToNextScreenClickListner)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the Compose view exists; it does nothing if the fragment has no activity.
        hideActionAndStatusBar()
        updateNewAccountOnBoardingPref()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the back stack.
        viewModel.updateMyAccountActionsAndLaunch(MyNewAccountViewModel.MyAccountActions.NoAction)
    }

    private fun hideActionAndStatusBar() {
        activity?.let {
            it.window.decorView.apply {
                // Hide the status bar.
                systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            it.setStatusBarDark()
            (it as? AppCompatActivity)?.supportActionBar?.hide()
        }
    }

    private fun updateNewAccountOnBoardingPref() {
        // Always passes true, once for each view creation.
        viewModel.updateNewAccountOnBoardingPref(true)
    }

    private fun skipButtonClickListner() {
        viewModel.updateMyAccountActionsAndLaunch(MyNewAccountViewModel.MyAccountActions.LaunchMyAccountLandingPage)
    }

    private fun goToNextScreenClickListner() {
        viewModel.updateMyAccountActionsAndLaunch(MyNewAccountViewModel.MyAccountActions.LaunchOnBoardingLastPage)
    }
}
