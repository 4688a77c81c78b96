/*
 * Shows the outcome of adding a prescription as a dialog whose icon and texts come from the view
 * model. The caller builds it with newInstance, which stores the success flag and the response
 * code in the arguments. On view creation the dialog subscribes to the view model's state, then
 * asks it to build the state for that flag. When the outcome was a failure, it reports the shown
 * sub-header and the code to analytics.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.confirmation

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.databinding.AddPrescriptionConfirmationBinding
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.extensions.setOrHide
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * Dialog that displays differently based on the result of adding a prescription.
 */
internal class AddPrescriptionConfirmationDialog : ViewBindingDialogFragment<AddPrescriptionConfirmationBinding>(
    bindingInflater = AddPrescriptionConfirmationBinding::inflate
) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: AddPrescriptionConfirmationViewModel by viewModels { viewModelFactory }

    /**
     * Read once on first use; a missing arguments bundle or key yields false, so the error state
     * is shown.
     */
    private val successState: Boolean by lazy {
        arguments?.getBoolean(STATE, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the dialog window's default background so only the inflated layout's own drawing
        // shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.doneBtn.setSafeOnClickListener {
            // Finishes the whole host activity, not just this dialog.
            activity?.finish()
        }

        // The observer is registered before init so the state that init posts reaches it.
        viewModel.viewState.observe(viewLifecycleOwner) { handleViewState(it) }
        viewModel.init(successState)
    }

    private fun handleViewState(viewState: AddPrescriptionConfirmationViewModel.ViewState) {
        // Returns without binding when the fragment is no longer attached to a context.
        val context = context ?: return
        binding.logo.setImageResource(viewState.logoId)
        binding.header.text = viewState.headerText.asString(context)
        binding.subHeader.text = viewState.subHeaderText.asString(context)
        // Success states carry a null body text.
        binding.body.setOrHide(viewState.bodyText?.asString(context))

        // The code is read with Bundle.getInt, which gives 0 if the key is absent and null only
        // when there are no arguments; the view model skips null codes.
        if (!successState) {
            // Runs for every failure state delivered, reporting the sub-header resolved in the
            // current locale.
            viewModel.fireCustomerFacingError(
                errorMessage = viewState.subHeaderText.asString(context),
                responseCode = arguments?.getInt(EXTRA_RESPONSE_CODE)
            )
        }
    }

    companion object {

        const val TAG = "AddPrescriptionConfirmationDialog"
        private const val STATE = "EXTRA_STATE"
        private const val EXTRA_RESPONSE_CODE = "EXTRA_RESPONSE_CODE"

        /**
         * Both values travel in the arguments bundle so they survive fragment recreation.
         */
        fun newInstance(success: Boolean, responseCode: Int) = AddPrescriptionConfirmationDialog().apply {
            arguments = Bundle().apply {
                putBoolean(STATE, success)
                putInt(EXTRA_RESPONSE_CODE, responseCode)
            }
        }
    }
}
