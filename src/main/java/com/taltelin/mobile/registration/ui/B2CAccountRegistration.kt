/*
 * Hosts the account registration steps as fragments swapped into one container, driven by the view
 * model's step LiveData. On first launch, onCreate picks the starting point: it either queries
 * stores for a verified postal code or moves to the share-location step. observeAll then maps each
 * emitted step to a fragment. A flag set before observing drops the step that LiveData re-delivers
 * after recreation. When the view model reports successful authentication, the activity returns
 * RESULT_OK and finishes.
 */
package com.taltelin.mobile.registration.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.B2CAuthenticationActivity
import com.taltelin.mobile.databinding.ActivityB2cAccountRegistrationBinding
import com.taltelin.mobile.registration.domain.RegistrationStep
import com.taltelin.mobile.ui.ViewBindingActivity
import javax.inject.Inject

class B2CAccountRegistration :
    ViewBindingActivity<ActivityB2cAccountRegistrationBinding>(
        ActivityB2cAccountRegistrationBinding::inflate
    ) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so viewModelFactory must already be injected when onCreate first reads viewModel.
     */
    private val viewModel: RegistrationViewModel by viewModels { viewModelFactory }

    /**
     * True only when the activity is recreated with a step already set; the observer consumes it
     * on its first emission so the restored fragment is not replaced by a new one.
     */
    private var skipRedeliveredStep = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before observeAll, because LiveData hands its current value to a new
        // observer as soon as the activity starts.
        skipRedeliveredStep =
            savedInstanceState != null && viewModel.registrationStepLiveData.value != null
        observeAll()
        // On recreation the view model keeps its state, so neither the store query nor the step
        // move is repeated.
        if (savedInstanceState == null) {
            hideAppBarLayout()
            if (viewModel.hideStoreBasedFeatures && viewModel.isOcadoFlowCompleted) {
                // After a completed ocado flow, query stores for the verified postal code
                // when one is present.
                viewModel.ocadoVerifiedAddress.postalCode?.let { viewModel.queryStores(it) }
            } else {
                // Otherwise start the registration by sharing location.
                viewModel.moveToRegistrationStep(RegistrationStep.SHARE_LOCATION)
            }
        }
    }

    private fun hideAppBarLayout() {
        binding.appBarLayout.gone()
    }

    private fun observeAll() {
        viewModel.registrationStepLiveData.observe(this) { registrationStep ->
            if (skipRedeliveredStep) {
                skipRedeliveredStep = false
                return@observe
            }
            registrationStep?.let {
                val fragment: Fragment =
                    if (viewModel.hideStoreBasedFeatures && !viewModel.isOcadoFlowCompleted) {
                        B2CAccountRegistrationInformationFragment()
                            .apply {
                                arguments = Bundle().apply {
                                    putBoolean(
                                        FROM_OCADO_FLOW, true
                                    )
                                }
                            }
                    } else {
                        // This when is used as an expression, so each new RegistrationStep value
                        // needs its own branch here.
                        when (it) {
                            RegistrationStep.SHARE_LOCATION ->
                                RegistrationLocationFragment.create(false, true)
                            RegistrationStep.ACCOUNT_INFORMATION ->
                                B2CAccountRegistrationInformationFragment()
                                    .apply {
                                        arguments = Bundle().apply {
                                            putBoolean(
                                                FROM_OCADO_FLOW, false
                                            )
                                        }
                                    }
                            RegistrationStep.VERIFY_EMAIL -> VerifyEmailPostCreateAccountFragment()
                        }
                    }
                // Replacing in the same container keeps at most one registration fragment on
                // screen; the commit runs asynchronously.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.account_registration_container,
                        fragment,
                        TAG
                    )
                    .commit()
            }
        }
        // The e-mail step replaces the sign-up page, so the activity ends the registration after it.
        viewModel.successfulAuth.observe(this) {
            // False emissions are ignored, leaving the registration open.
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    companion object {

        /**
         * Argument key for the information fragment: true in the store-less flow before
         * completion, false for the normal account-information step.
         */
        const val FROM_OCADO_FLOW = "FROM_OCADO_FLOW"
        private const val TAG = "B2CAccountRegistration"

        /**
         * Gets an Intent that will launch [B2CAuthenticationActivity]
         */
        fun buildIntent(context: Context) =
            Intent(context, B2CAuthenticationActivity::class.java)
    }
}
