/*
 * Shows a guest refill submit screen with pharmacy details, a list of query items and a continue
 * button that submits the user's choice. onViewCreated wires the adapter and button, subscribes to
 * the view model's state stream and only then calls init, so the first state it emits reaches
 * handleViewState. Each state switches the progress bar against the content and button containers.
 * Success hands navigation to an activity-scoped view model, while errors are reported back to the
 * screen's view model and shown as a dialog.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui.submit

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyGuestRefillSubmitBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.QueryItemResult
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.GuestRefillNavigationViewModel
import com.taltelin.mobile.ui.ViewBindingFragment

import javax.inject.Inject

/**
 * This fragment is used as a presentation for Guest Refill submit page work flow
 */
class GuestRefillSubmitFragment : ViewBindingFragment<PharmacyGuestRefillSubmitBinding>(
    bindingInflater = PharmacyGuestRefillSubmitBinding::inflate
) {
    /**
     * This field must be injected before the view model delegates are first read, because both
     * build their view models through this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: GuestRefillSubmitViewModel by viewModels { viewModelFactory }

    /**
     * The adapter is built on first access, and its row removal callbacks are forwarded to the
     * view model through removeRx.
     */
    private val adapter: GuestRefillSubmitAdapter by lazy {
        GuestRefillSubmitAdapter(
            removeRx = ::removeRx
        )
    }

    /**
     * Scoped to the activity, so fragments of the same activity that use this delegate share one
     * instance.
     */
    private val navigationViewModel: GuestRefillNavigationViewModel by activityViewModels { viewModelFactory }

    /**
     * Sets up the view for GuestRefill.
     *
     * @param view The view of the fragment
     * @param  savedInstanceState Instance state that was passed to the fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getBinding()) {
            prescriptionRecyclerView.adapter = adapter
            // The hours rows of the pharmacy details layout are hidden on this screen.
            pharmacyInfo.rxTrackerPharmacyDetailsHoursLogo.isVisible = false
            pharmacyInfo.rxTrackerPharmacyDetailsHoursTitle.isVisible = false
            pharmacyInfo.rxTrackerPharmacyDetailsHoursOfOperationText.isVisible = false
            pharmacyInfo.rxTrackerPharmacyDetailsHoursText.isVisible = false

            continueButton.setOnClickListener {
                // The checked state of the default option is passed as a flag, and the view model
                // acts on it.
                viewModel.submit(defaultRadioBtn.isChecked)
            }
        }
        // The observer is tied to the view lifecycle, so updates stop once the fragment's view is
        // destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ::handleViewState)

        viewModel.init()
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun handleViewState(result: GuestRefillSubmitViewModel.ViewState) {
        when (result) {
            is GuestRefillSubmitViewModel.ViewState.Success -> navigationViewModel.moveTo(
                GuestRefillNavigationViewModel.Navigation.GuestRefillConfirmation(
                    result.prescriptionCount,
                    result.promiseDate,
                    result.asap
                )
            )

            is GuestRefillSubmitViewModel.ViewState.Error -> {
                with(getBinding()) {
                    // Content that Loading hid is restored, so the screen stays usable behind the
                    // error dialog.
                    progressBar.isVisible = false
                    contentContainer.isVisible = true
                    btnContainer.isVisible = true
                    showErrorDialog(result.genericError, result.responseCode)
                }
            }

            is GuestRefillSubmitViewModel.ViewState.SetupView -> {
                with(getBinding()) {
                    pharmacyInfo.rxTrackerPharmacyDetailsBannerLogo.setImageResource(result.pharmacyLogo)
                    pharmacyInfo.rxTrackerPharmacyDetailsName.text = result.pharmacyName
                    pharmacyInfo.rxTrackerPharmacyDetailsAddress1.text = result.pharmacyAddress
                    pharmacyInfo.rxTrackerPharmacyDetailsAddress2.text = result.pharmacyAddressLine2
                    // If the fragment has no context, the radio label is left unchanged.
                    context?.let {
                        defaultRadioBtn.text = result.defaultTime.asString(it)
                    }
                    adapter.setQueryItems(result.queryItems)
                    // The continue button is enabled or disabled as the state's enableSubmitBtn
                    // flag says.
                    continueButton.setEnabledState(result.enableSubmitBtn)

                    progressBar.isVisible = false
                    contentContainer.isVisible = true
                    btnContainer.isVisible = true
                }
            }
            GuestRefillSubmitViewModel.ViewState.NavigateToEntry -> {
                // The screen is left through the activity's back handling, and nothing happens if
                // the fragment has no activity.
                activity?.onBackPressed()
            }

            GuestRefillSubmitViewModel.ViewState.Loading -> {
                with(getBinding()) {
                    progressBar.isVisible = true
                    contentContainer.isVisible = false
                    btnContainer.isVisible = false
                }
            }
        }
    }

    @Suppress("UnusedPrivateMember")
    private fun removeRx(queryItemResult: QueryItemResult) = viewModel.removeRx(queryItemResult)

    /**
     * The message is resolved with the current context and reported, with the optional response
     * code, to the view model before the dialog is shown in the child fragment manager. Without a
     * context, nothing is reported or shown.
     */
    private fun showErrorDialog(genericError: PharmacyGenericError, responseCode: Int?) {
        context?.let { context ->
            val errorMessage = genericError.errorMessage.asString(context)

            viewModel.sendUserConstraintError(errorMessage, responseCode)

            genericError.show(childFragmentManager, context, activity)
        }
    }

    companion object {
        /**
         * GuestRefillSubmitFragment is used for the activity which submits the users entered for guest refill data
         */
        const val TAG = "GuestRefillSubmitFragment"
        /**
         * No arguments are passed, so the screen gets all its data from the view model.
         */
        fun newInstance() = GuestRefillSubmitFragment()
    }
}
