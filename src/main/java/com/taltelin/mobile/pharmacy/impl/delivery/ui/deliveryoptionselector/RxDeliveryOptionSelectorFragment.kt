/*
 * Shows a list of delivery options, lets the user pick one and sends the choice onward.
 * onViewCreated wires the continue button to pass the adapter's selected id to the view model,
 * attaches the adapter, registers a result listener for the failure dialog, starts collecting view
 * states and then calls viewModel.init(). handleViewState turns each state into visibility
 * changes, an error popup, a session-expired dialog, a failure dialog or navigation through the
 * activity-scoped host view model. The failure dialog's result either calls init again or finishes
 * the activity.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.deliveryoptionselector

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.impl.databinding.RxDeliveryOptionsFragmentBinding
import com.taltelin.mobile.pharmacy.impl.delivery.ui.RxDeliveryViewModel
import com.taltelin.mobile.pharmacy.impl.delivery.ui.review.RxDeliveryOrderFailureDialog
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RxDeliveryOptionSelectorFragment :
    ViewBindingFragment<RxDeliveryOptionsFragmentBinding>(bindingInflater = RxDeliveryOptionsFragmentBinding::inflate),
    RxDeliveryOptionsAdapter.Action {
    /**
     * Both view model delegates read this factory on first access, so it must be injected before
     * onViewCreated touches viewModel or hostViewModel.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    internal val viewModel: RxDeliveryOptionSelectorViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so this instance is shared with other fragments in the same activity
     * rather than owned by this fragment.
     */
    private val hostViewModel: RxDeliveryViewModel by activityViewModels { viewModelFactory }
    /**
     * The adapter gets this fragment as its Action, which is how it reaches enableContinueBtn.
     */
    private val adapter: RxDeliveryOptionsAdapter by lazy { RxDeliveryOptionsAdapter(this) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener {
            viewModel.selectDeliveryOptionAndContinue(adapter.getSelectedDeliveryOptionId())
        }

        binding.recyclerView.adapter = adapter

        // Registered on every view creation, so a failure dialog restored after the view is
        // recreated still finds a live listener.
        registerServiceFailureResultListener()

        // Collection stops when the view drops below STARTED and restarts when it returns, so
        // handleViewState only touches the binding while the view exists and is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect(::handleViewState)
            }
        }

        // Runs on every onViewCreated, including when the view is recreated, not only on first
        // creation.
        viewModel.init()
    }

    /**
     * This only enables the button. Its starting state comes from Success.enableContinueBtn.
     */
    override fun enableContinueBtn() {
        binding.continueButton.setEnabledState(isEnabled = true)
    }

    @Suppress("ComplexMethod")
    internal fun handleViewState(result: RxDeliveryOptionSelectorViewModel.ViewState) {
        // Object states are matched with == and data states with is. Any other state falls through
        // to else and changes nothing.
        when {
            result == RxDeliveryOptionSelectorViewModel.ViewState.Loading -> {
                binding.recyclerView.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
                binding.buttonContainer.visibility = View.GONE
            }

            // Only the spinner is hidden here. The list and button container keep whatever
            // visibility they had before.
            result is RxDeliveryOptionSelectorViewModel.ViewState.Error -> {
                binding.progressBar.visibility = View.GONE
                showErrorMessage(result.pharmacyGenericError)
            }

            result is RxDeliveryOptionSelectorViewModel.ViewState.ServiceFailure -> {
                binding.progressBar.visibility = View.GONE
                // The message is a StringResult that needs a Context to resolve, so analytics are
                // skipped when the fragment is detached. The dialog below is shown either way.
                context?.let {
                    viewModel.sendAnalyticsForDeliveryOptionsServiceFailure(
                        errMsg = result.message.asString(it),
                        responseCode = result.responseCode
                    )
                }
                showServiceFailureDialog(title = result.title, errorMessage = result.message)
            }

            result is RxDeliveryOptionSelectorViewModel.ViewState.Success -> {
                adapter.setDeliveryOptions(result.optionsList)
                binding.recyclerView.visibility = View.VISIBLE
                binding.buttonContainer.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                // Each Success state replaces the adapter's options and sets the button state
                // again.
                binding.continueButton.setEnabledState(result.enableContinueBtn)
            }

            result == RxDeliveryOptionSelectorViewModel.ViewState.Unauthorized -> {
                PharmacySessionExpiredDialog.show(childFragmentManager)
            }

            result == RxDeliveryOptionSelectorViewModel.ViewState.MoveToNextStep -> {
                // Navigation is handed to the host view model instead of being done by this
                // fragment.
                hostViewModel.moveTo(RxDeliveryViewModel.Navigation.DeliveryTimeslot)
            }

            else -> Unit
        }
    }

    private fun showErrorMessage(pharmacyGenericError: PharmacyGenericError) {
        // When there is no context, nothing is shown.
        context?.let {
            pharmacyGenericError.show(
                fragmentManager = childFragmentManager,
                context = it,
                activity = activity
            )
        }
    }

    /**
     * Shows a non-cancellable failure dialog. Trying again reloads the delivery options,
     * otherwise the activity is finished.
     */
    private fun showServiceFailureDialog(
        title: StringResult,
        errorMessage: StringResult
    ) {
        // The tag lookup keeps a failure dialog from stacking on one already showing when
        // ServiceFailure is handled again. The result listener is registered with each view, so a
        // restored dialog still reaches it.
        if (childFragmentManager.findFragmentByTag("RxDeliveryOrderFailureDialog") == null) {
            val serviceFailureBottomSheetFragment: DialogFragment =
                RxDeliveryOrderFailureDialog.newInstance(title = title, errorMessage = errorMessage).apply {
                    isCancelable = false
                }
            if (!serviceFailureBottomSheetFragment.isAdded) {
                serviceFailureBottomSheetFragment.show(childFragmentManager, "RxDeliveryOrderFailureDialog")
            }
        }
    }

    private fun registerServiceFailureResultListener() {
        // The listener is bound to the view lifecycle, so it is dropped with the view and
        // re-registered when the view is created again.
        childFragmentManager.setFragmentResultListener("EXTRA_REQUEST_KEY", viewLifecycleOwner) { requestKey, bundle ->
            when (requestKey) {
                "EXTRA_REQUEST_KEY" -> {
                    // A missing flag reads as false, so any result without an explicit try-again
                    // closes the whole activity. True calls init, the same call made when the view
                    // was created.
                    if (bundle.getBoolean("EXTRA_TRY_AGAIN_CLICKED", false).not()) {
                        activity?.finish()
                    } else {
                        viewModel.init()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Unused within this class.
         */
        const val TAG = "RxDeliveryOptionSelectorFragment"

        /**
         * Factory constructor providing an instance of RxDeliveryOptionSelectorFragment
         */
        fun newInstance(): RxDeliveryOptionSelectorFragment {
            return RxDeliveryOptionSelectorFragment()
        }
    }
}
