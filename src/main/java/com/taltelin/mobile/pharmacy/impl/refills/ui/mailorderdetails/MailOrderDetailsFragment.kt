/*
 * Shows the mail-order refill details as a list whose content and visibility follow a view-state
 * flow from a fragment-scoped view model, and hands completed steps to a view model shared with
 * the activity. onViewCreated sets up collection before calling init, then wires the adapter and
 * the submit button. Each failure state reports its message, response code and endpoint to
 * analytics before showing a dialog. A fragment result from a child dialog either resubmits the
 * order or goes back. A submission sends the adapter's current shipping method, shipping address
 * and billing selections to the view model.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RefillsMailOrderDetailsFragmentBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsViewModel
import com.taltelin.mobile.pharmacy.impl.refills.ui.pharmacydetails.PickupPharmacyErrorDialog
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.launch

class MailOrderDetailsFragment : ViewBindingFragment<RefillsMailOrderDetailsFragmentBinding>(RefillsMailOrderDetailsFragmentBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both view models come from the injected factory, so injection must happen before either
     * property is first read, or the lateinit access throws.
     */
    private val viewModel: MailOrderDetailsViewModel by viewModels { viewModelFactory }
    private val hostViewModel: RefillsViewModel by activityViewModels { viewModelFactory }

    /**
     * The adapter lives as long as the fragment rather than the view, and it holds the user's
     * selections that submitMailOrder reads.
     */
    private val adapter = MailOrderDetailsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        // init runs after the collector is launched, so the states it produces have a collector
        // waiting for them.
        viewModel.init()
        registerErrorResultListener()
        binding.run {
            moDetailsRecycler.adapter = adapter
            submitBtn.setSafeOnClickListener {
                submitMailOrder()
            }
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns,
            // so the binding is only touched while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { viewState ->
                    handleViewState(viewState)
                }
            }
        }
    }

    private fun handleViewState(viewState: MailOrderDetailsViewModel.ViewState) {
        // Without a context the state is dropped and the screen is left unchanged.
        context?.let { ctx ->
            binding.run {
                when (viewState) {
                    MailOrderDetailsViewModel.ViewState.Loading -> {
                        progressBar.visibility = View.VISIBLE
                        moDetailsRecycler.visibility = View.GONE
                        btnContainer.visibility = View.GONE
                    }
                    is MailOrderDetailsViewModel.ViewState.Failure -> {
                        // The analytics message is the dialog's error text, resolved through the
                        // context before the dialog is shown.
                        viewModel.sendAnalyticsForServiceFailure(
                            viewState.pharmacyGenericError.errorMessage.asString(ctx),
                            viewState.responseCode,
                            viewState.endPoint
                        )
                        progressBar.visibility = View.GONE
                        moDetailsRecycler.visibility = View.GONE
                        btnContainer.visibility = View.GONE
                        showErrorDialog(viewState.pharmacyGenericError)
                    }
                    is MailOrderDetailsViewModel.ViewState.Success -> {
                        adapter.setData(viewState.detailItems)
                        submitBtn.setEnabledState(viewState.enableSubmitBtn)
                        progressBar.visibility = View.GONE
                        moDetailsRecycler.visibility = View.VISIBLE
                        btnContainer.visibility = View.VISIBLE
                    }
                    is MailOrderDetailsViewModel.ViewState.Unauthorized -> {
                        // Here the analytics message is the fixed sign-in string rather than one
                        // carried by the state.
                        viewModel.sendAnalyticsForServiceFailure(
                            getString(R.string.pharmacy_sign_in_dialog_message),
                            viewState.responseCode,
                            viewState.endPoint
                        )
                        progressBar.visibility = View.GONE
                        moDetailsRecycler.visibility = View.GONE
                        btnContainer.visibility = View.GONE
                        PharmacySessionExpiredDialog.show(childFragmentManager)
                    }
                    // This branch changes no visibility; only the host view model is told that
                    // this step is finished.
                    MailOrderDetailsViewModel.ViewState.MoveToNextStep -> {
                        hostViewModel.moveToNextStep(RefillsViewModel.Navigation.MailOrderDetails)
                    }
                    is MailOrderDetailsViewModel.ViewState.ServiceFailure -> {
                        viewModel.sendAnalyticsForServiceFailure(
                            viewState.msg.asString(ctx),
                            viewState.responseCode,
                            viewState.endPoint
                        )
                        // Unlike Failure and Unauthorized, this branch leaves the progress bar,
                        // list and buttons as they were.
                        showErrorMessage(viewState.title, viewState.msg)
                    }
                }
            }
        }
    }

    private fun showErrorDialog(pharmacyGenericError: PharmacyGenericError) {
        context?.let { ctx ->
            pharmacyGenericError.show(childFragmentManager, ctx, activity)
        }
    }

    private fun showErrorMessage(title: StringResult, errorMessage: StringResult) {
        // Looking up the tag first keeps a repeated state from stacking a second copy of the
        // dialog.
        val isDialogAdded =
            childFragmentManager.findFragmentByTag("PickupPharmacyErrorDialog")

        if (isDialogAdded == null) {
            PickupPharmacyErrorDialog.newInstance(title, errorMessage).apply {
                // The user cannot dismiss the dialog with back or an outside tap.
                isCancelable = false
                if (!isAdded) {
                    show(this@MailOrderDetailsFragment.childFragmentManager, "PickupPharmacyErrorDialog")
                }
            }
        }
    }

    private fun registerErrorResultListener() {
        // Bound to the view lifecycle, so the listener is removed when the view is destroyed and
        // added again on the next onViewCreated.
        childFragmentManager.setFragmentResultListener(
            "EXTRA_REQUEST_KEY",
            viewLifecycleOwner
        ) { key, bundle ->
            if (key == "EXTRA_REQUEST_KEY") {
                val tryAgainButtonClicked =
                    bundle.getBoolean("EXTRA_TRY_AGAIN_CLICKED", false)

                // A result without the flag counts as false, so it takes the back-navigation
                // branch.
                if (tryAgainButtonClicked) {
                    submitMailOrder()
                } else {
                    activity?.onBackPressed()
                }
            }
        }
    }

    private fun submitMailOrder() {
        // The order is sent with whatever the adapter currently holds; the try-again path reuses
        // the same selections.
        viewModel.submitMailOrderRefill(
            adapter.getSelectedShippingMethod(),
            adapter.getSelectedShippingAddress(),
            adapter.getSelectedBillingInfo()
        )
    }

    companion object {
        const val TAG = "MailOrderDetailsFragment"
        fun newInstance() = MailOrderDetailsFragment()
    }
}
