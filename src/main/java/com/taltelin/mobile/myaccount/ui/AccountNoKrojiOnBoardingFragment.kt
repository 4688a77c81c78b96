/*
 * Shows a full-screen Compose onboarding screen and reports to a MyNewAccountViewModel shared with
 * the host activity. Once the view exists, it hides the status and action bars and records
 * onboarding as seen. The done button requests the landing page, and each resume sets the pending
 * action to NoAction.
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
import com.taltelin.mobile.myaccount.ui.MyNewAccountViewModel.MyAccountActions
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.extensions.setStatusBarDark
import javax.inject.Inject

class AccountNoKrojiOnBoardingFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels returns the activity's instance, so other fragments of that activity
     * share its state. viewModelFactory must be injected before onViewCreated first reads this
     * property, or lateinit throws.
     */
    private val viewModel: MyNewAccountViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView(this) {
        KdsTheme {
            val title = stringResource(R.string.account_onboarding_next_screen_title)
            val detail = stringResource(R.string.account_onboarding_next_screen_detail)
            val background = painterResource(R.drawable.account_no_kroji_onboarding)

            // Arguments are positional, so reordering the AccountOnBoardingScreen parameters would
            // silently shift the title, detail, ratio and labels.
            AccountOnBoardingScreen(
                title,
                detail,
                0.45f,
                background,
                null,
                stringResource(R.string.done),
                this::goToLandingScreen
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideActionAndStatusBar()
        updateNewAccountOnBoardingPref()
    }

    private fun hideActionAndStatusBar() {
        // Returns early while the fragment is detached, so nothing below runs against a null
        // activity.
        val activity = activity ?: return

        activity.window.decorView.apply {
            // Assigning replaces every existing visibility flag with FULLSCREEN alone.
            systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        activity.setStatusBarDark()

        // Only AppCompat activities expose supportActionBar, and a missing bar is skipped through
        // the safe call.
        if (activity is AppCompatActivity) {
            activity.supportActionBar?.hide()
        }
    }

    private fun updateNewAccountOnBoardingPref() {
        // Runs on each view creation, so recreating the view writes true again.
        viewModel.updateNewAccountOnBoardingPref(true)
    }

    private fun goToLandingScreen() {
        viewModel.updateMyAccountActionsAndLaunch(MyAccountActions.LaunchMyAccountLandingPage)
    }

    override fun onResume() {
        super.onResume()
        // Resuming replaces any earlier action, such as LaunchMyAccountLandingPage from the done
        // button, with NoAction.
        viewModel.updateMyAccountActionsAndLaunch(MyAccountActions.NoAction)
    }
}
