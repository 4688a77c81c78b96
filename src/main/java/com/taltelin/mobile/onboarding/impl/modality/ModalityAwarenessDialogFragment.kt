/*
 * Shows a full-width dialog on a transparent window background that tells the user the active
 * shopping modality and its fulfillment location, with every view filled from the view model. When
 * the view is created, it sets the shown preference and records a display event before binding the
 * text. The change button records its event, asks the host activity to expand the modality drawer,
 * then dismisses. The confirm button records its event and dismisses. The injected factory must be
 * set before onViewCreated first reads viewModel.
 */
package com.taltelin.mobile.onboarding.impl.modality

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.onboarding.impl.databinding.DialogModalityAwarenessBinding
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import javax.inject.Inject

/**
 * Fragment for displaying the dialog for modality awareness
 */
class ModalityAwarenessDialogFragment : ViewBindingDialogFragment<DialogModalityAwarenessBinding>(
    DialogModalityAwarenessBinding::inflate
) {

    /**
     * The viewModels delegate calls this factory the first time viewModel is read, so injection
     * has to finish before onViewCreated runs.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ModalityAwarenessDialogViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe-call chain skips sizing when there is no dialog or window.
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // These run on every view creation, including after recreation, so the display event is
        // recorded again each time.
        viewModel.setAwarenessShownPreference()
        viewModel.sendDisplayAlertAnalytic()

        binding.modalityIcon.setImageResource(viewModel.getModalityIcon())
        binding.header.text = viewModel.getHeaderText()
        binding.fulfillmentHeader.text = viewModel.getFulfillmentHeader()
        binding.fulfillmentAddress.text = viewModel.getFulfillmentAddress()

        // The drawer is asked to expand before the dialog dismisses, and the cast needs the host
        // activity to implement ExpandModalityDrawerListener.
        binding.changeModalityButton.setOnClickListener {
            viewModel.sendChangeButtonAnalytic()
            (requireActivity() as ExpandModalityDrawerListener).onExpandModalityDrawer()
            dismiss()
        }

        binding.confirmModalityButton.setOnClickListener {
            viewModel.sendConfirmButtonAnalytic()
            dismiss()
        }
    }

    companion object {
        /**
         * The fragment manager tag used to find and show this dialog.
         */
        const val MODALITY_AWARENESS_DIALOG_FRAGMENT =
            "MODALITY_AWARENESS_DIALOG_FRAGMENT"

        /** Builds a new dialog fragment */
        @JvmStatic
        fun build(): ModalityAwarenessDialogFragment = ModalityAwarenessDialogFragment()
    }
}
