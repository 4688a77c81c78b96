/*
 * Runs the pharmacy login flow in one content container. It collects navigation events from
 * PharmacyLoginViewModel and, for each one, swaps in the entry, security question or account
 * locked fragment, shows the profile failure dialog, or ends the flow. A successful login either
 * opens the pharmacy menu, when the intent asked for it, or returns RESULT_OK to the caller. The
 * failedLogin flag ties the success branch to onDestroy, which clears the session in every other
 * case.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.components.extensions.hideProgressDialog
import com.taltelin.mobile.components.extensions.showProgressDialog
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.MenuFragmentContainerPharmacyBinding
import com.taltelin.mobile.pharmacy.impl.login.service.model.SecurityQuestionsResponse
import com.taltelin.mobile.pharmacy.impl.login.ui.accountlocked.PharmacyAccountLockedFragment
import com.taltelin.mobile.pharmacy.impl.login.ui.entry.PharmacyLoginEntryFragment
import com.taltelin.mobile.pharmacy.impl.login.ui.profilefailure.PatientProfileFailureDialog
import com.taltelin.mobile.pharmacy.impl.login.ui.securityquestions.SecurityQuestionsFragment
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity
import javax.inject.Inject

class PharmacyLoginActivity :
    BasePharmacyActivity<MenuFragmentContainerPharmacyBinding>(MenuFragmentContainerPharmacyBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is only read when viewModel is first accessed, in setupObservers. So
     * viewModelFactory must already be injected by then, or the lateinit read throws.
     */
    private val viewModel: PharmacyLoginViewModel by viewModels { viewModelFactory }

    // The session is cleared on final destroy (not a configuration change) unless the login succeeded
    private var failedLogin: Boolean = true

    /**
     * The extra is read once, on first use. An intent without the extra gives false, which selects
     * the RESULT_OK branch on success.
     */
    private val fromHomePage: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_FROM_HOME_PAGE, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        // While the activity is below RESUMED, the coroutine is suspended. So the fragment
        // transactions in handleNavigation only run while the activity is resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.navigation.collect { handleNavigation(it) }
        }
    }

    private fun handleNavigation(destination: PharmacyLoginViewModel.Navigation) {
        // Any event except ShowProgressDialog dismisses the spinner first. This way a screen
        // change or a finished login never leaves the loading dialog on top.
        if (destination !is PharmacyLoginViewModel.Navigation.ShowProgressDialog) {
            hideProgressDialog()
        }
        when (destination) {
            is PharmacyLoginViewModel.Navigation.AccountLocked ->
                loadAccountLockedFragment(isTemporarilyUnlocked = false, message = destination.message)
            // This uses the same locked fragment with the unlocked flag set and no message.
            PharmacyLoginViewModel.Navigation.AccountTemporarilyUnlocked ->
                loadAccountLockedFragment(isTemporarilyUnlocked = true, message = null)
            PharmacyLoginViewModel.Navigation.LoginEntryScreen -> loadEntryFragment()
            is PharmacyLoginViewModel.Navigation.PatientProfileFailure ->
                showPatientProfileFailure(destination.isBiometricAuth, destination.responseCode)
            is PharmacyLoginViewModel.Navigation.SecurityQuestions ->
                loadSecurityQuestions(destination.questions, destination.userId, destination.isBiometricAuth)
            is PharmacyLoginViewModel.Navigation.SuccessLogin -> {
                // Both analytics calls go through the view model before the activity finishes,
                // while it is still alive.
                viewModel.sendAnalyticsForUserSignedIn(destination.isBiometricAuth)
                viewModel.sendAnalyticsForInitApp()
                // This must happen before finish(), so that the onDestroy that follows keeps the
                // session.
                failedLogin = false
                // For example, build(context, true) leads here: the menu activity replaces this
                // one. With build(context), the caller receives RESULT_OK instead.
                if (fromHomePage) {
                    startActivity(PharmacyMenuActivity.buildPharmacyMenuActivity(this))
                    finish()
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            PharmacyLoginViewModel.Navigation.ShowProgressDialog ->
                showProgressDialog(R.string.pharmacy_patients_loading)
        }
    }

    private fun loadEntryFragment() {
        // Only the entry screen hides the toolbar; the other two screens set a title and show it.
        toolbarBinding.toolbar.visibility = View.GONE
        val fragmentTag = "PharmacyLoginEntryFragment"
        // The tag lookup means a repeated LoginEntryScreen event leaves the existing fragment
        // alone instead of replacing it with a fresh instance.
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.content_container,
                    PharmacyLoginEntryFragment.newInstance(),
                    fragmentTag
                )
                commit()
            }
        }
    }

    private fun loadSecurityQuestions(
        questions: List<SecurityQuestionsResponse>,
        userId: String,
        isBiometricAuth: Boolean
    ) {
        setTitle(R.string.action_bar_pharmacy_security_question)
        toolbarBinding.toolbar.visibility = View.VISIBLE
        val fragmentTag = "SecurityQuestionsFragment"
        // If the fragment already exists under this tag, the new questions, userId and biometric
        // flag are not applied; the toolbar title is still updated.
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.content_container,
                    SecurityQuestionsFragment.newInstance(questions, userId, isBiometricAuth),
                    fragmentTag
                )
                commit()
            }
        }
    }

    private fun loadAccountLockedFragment(isTemporarilyUnlocked: Boolean, message: String?) {
        // This analytics event is sent on every locked or temporarily unlocked event, even when
        // the locked fragment is already shown and no transaction runs.
        viewModel.sendAnalyticsForUserLockedOutStart()
        setTitle(R.string.action_bar_pharmacy_locked_screen)
        toolbarBinding.toolbar.visibility = View.VISIBLE
        val fragmentTag = "PharmacyAccountLockedFragment"
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.content_container,
                    PharmacyAccountLockedFragment.newInstance(isTemporarilyUnlocked, message),
                    fragmentTag
                )
                commit()
            }
        }
    }

    private fun showPatientProfileFailure(isBiometricAuth: Boolean, responseCode: Int) {
        viewModel.sendAnalyticsForPatientProfileServiceFailure(responseCode)
        val fragmentTag = "PatientProfileFailureDialog"
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            val patientProfileFailureDialog = PatientProfileFailureDialog.newInstance(isBiometricAuth)
            // A non-cancelable DialogFragment cannot be dismissed with back or an outside tap, so
            // the user has to leave through the dialog's own actions.
            patientProfileFailureDialog.isCancelable = false
            if (!patientProfileFailureDialog.isAdded) {
                patientProfileFailureDialog.show(supportFragmentManager, fragmentTag)
            }
        }
    }

    override fun onDestroy() {
        // isChangingConfigurations is true on a rotation, so the session survives the recreated
        // activity and is cleared only on a real destroy without a successful login.
        if (failedLogin && !isChangingConfigurations) {
            viewModel.clearSession()
        }
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_FROM_HOME_PAGE = "EXTRA_FROM_HOME_PAGE"

        @JvmStatic
        fun build(context: Context, fromHomePage: Boolean = false): Intent {
            return Intent(context, PharmacyLoginActivity::class.java).apply {
                putExtra(EXTRA_FROM_HOME_PAGE, fromHomePage)
            }
        }
    }
}
