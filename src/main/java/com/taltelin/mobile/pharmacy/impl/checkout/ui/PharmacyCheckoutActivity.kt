package com.taltelin.mobile.pharmacy.impl.checkout.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutDataWrapper
import com.taltelin.mobile.pharmacy.impl.checkout.ui.pharmacyselection.PharmacySelectionFragment
import com.taltelin.mobile.pharmacy.impl.checkout.ui.prescriptionselection.PrescriptionSelectionFragment
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.PharmacyReviewOrderFragment
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.submitpayment.SubmitPaymentDialog
import com.taltelin.mobile.pharmacy.impl.databinding.MenuFragmentContainerPharmacyBinding
import javax.inject.Inject

/**
 * Pharmacy Checkout Activity aimed at housing all the Pharmacy Checkout screens.
 */
@StabilityInferred(parameters = 0)
class PharmacyCheckoutActivity : BasePharmacyActivity<MenuFragmentContainerPharmacyBinding>({
    MenuFragmentContainerPharmacyBinding.inflate(it)
}) {

    /**
     * Factory used to create the [PharmacyCheckoutViewModel].
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model responsible for logic behind the pharmacy checkout flow.
     */
    private val viewModel: PharmacyCheckoutViewModel by viewModels { viewModelFactory }

    /**
     * Track the current activity step, useful to navigate backwards through the stack easily.
     */
    var currentStep: PharmacyCheckoutSteps? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The wrapper comes from the extra set in build(). getParcelableExtra returns null when
        // the activity is started without that extra. A configuration change keeps the view
        // model, so init only runs for a new one and the step already shown is taken from it.
        if (lastNonConfigurationInstance == null) {
            viewModel.init(intent.getParcelableExtra(EXTRA_CHECKOUT_DATA_WRAPPER))
        } else {
            currentStep = viewModel.checkoutNavigation.value
        }
        // Screens are changed only in response to steps emitted by the view model. Each emitted
        // step goes through handleNavigation.
        viewModel.checkoutNavigation.observe(this) { handleNavigation(it) }
    }

    /**
     * Load the [PharmacySelectionFragment] to view and select an available pharmacy
     * store to use for fulfillment of items added in cart.
     */
    private fun loadPharmacySelector() {
        // The tag check skips the replace when this screen is already in the container, so
        // receiving the same step again does not rebuild the fragment. The other loaders follow
        // the same rule with their own tags.
        if (supportFragmentManager.findFragmentByTag("PharmacySelectionFragment") == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content_container,
                    PharmacySelectionFragment.newInstance(),
                    "PharmacySelectionFragment"
                )
                .commit()
        }
    }

    /**
     * Load the [PrescriptionSelectionFragment] to view and select available
     * prescription items to attempt to fill at selected pharmacy
     * store.
     */
    private fun loadPrescriptionSelector() {
        if (supportFragmentManager.findFragmentByTag("PrescriptionSelectionFragment") == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content_container,
                    PrescriptionSelectionFragment.newInstance(),
                    "PrescriptionSelectionFragment"
                )
                .commit()
        }
    }

    /**
     * Load the [PharmacyReviewOrderFragment] to view the summary of items being
     * checked after selecting preffered pharmacy and prescription selections for fulfillment.
     */
    private fun loadReviewOrder() {
        if (supportFragmentManager.findFragmentByTag("PharmacyReviewOrderFragment") == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content_container,
                    PharmacyReviewOrderFragment.newInstance(),
                    "PharmacyReviewOrderFragment"
                )
                .commit()
        }
    }

    /**
     * Load the [SubmitPaymentDialog] allowing the user to submit the combined data
     * of their selected cart, pharmacy store, and prescription items to process as a
     * single pharmacy order.
     */
    private fun loadSubmitPaymentDialog() {
        if (supportFragmentManager.findFragmentByTag("SubmitPaymentDialog") == null) {
            val dialog = SubmitPaymentDialog.newInstance()
            // With this set, back presses and outside taps do not dismiss the dialog while the
            // payment is being submitted.
            dialog.isCancelable = false
            if (dialog.isAdded.not()) {
                dialog.show(supportFragmentManager, "SubmitPaymentDialog")
            }
        }
    }

    /**
     * Handle certain navigation aspects of the Pharmacy Checkout Flow which has multiple
     * steps for exchanging user and store selections for item fulfillment.
     */
    private fun handleNavigation(step: PharmacyCheckoutSteps) {
        // The step is recorded before loading so that onBackPressed can hand it to the view model.
        currentStep = step
        when(step) {
            PharmacyCheckoutSteps.PharmacySelector -> loadPharmacySelector()
            PharmacyCheckoutSteps.PrescriptionSelector -> loadPrescriptionSelector()
            PharmacyCheckoutSteps.ReviewOrder -> loadReviewOrder()
            PharmacyCheckoutSteps.SubmitPayment -> loadSubmitPaymentDialog()
            // Close ends the activity instead of loading a screen.
            PharmacyCheckoutSteps.Close -> finish()
            else -> Unit // no-op
        }
    }

    /**
     * Handle system back pressed to either navigate back or finish the activity
     */
    override fun onBackPressed() {
        // The elvis applies to the result of run. The default back behaviour runs only when no
        // step has been recorded yet, or when movePreviousStep returns null.
        currentStep?.run { viewModel.movePreviousStep(this) }
            ?: super.onBackPressed()
    }

    companion object {
        private const val EXTRA_CHECKOUT_DATA_WRAPPER = "EXTRA_CHECKOUT_DATA_WRAPPER"

        /**
         * Invoke this function to create the appropriate [Intent] to launch this activity.
         */
        fun build(context: Context, checkoutDataWrapper: PharmacyCheckoutDataWrapper) =
            Intent(context, PharmacyCheckoutActivity::class.java).also {
                // The wrapper is stored under this key and read back in onCreate to initialise the
                // view model.
                it.putExtra(EXTRA_CHECKOUT_DATA_WRAPPER, checkoutDataWrapper)
            }
    }
}
