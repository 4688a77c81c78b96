/*
 * Bottom-sheet error dialog whose title, description and buttons come from a DialogData passed in
 * its arguments bundle. Button taps go to an optional Listener, and the sheet is dismissed either
 * way. The companion invoke is the intended constructor. The listener lives only in a property, so
 * a sheet recreated from its arguments has a null listener, and its buttons then only dismiss it.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.ListErrorSheetBinding
import com.taltelin.mobile.shoppinglist.impl.ui.model.DialogData
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment

class ListErrorSheet : ViewBindingBottomSheetDialogFragment<ListErrorSheetBinding>(
    ListErrorSheetBinding::inflate
) {
    private val dialogData by lazy {
        arguments?.getParcelable<DialogData>(LIST_ERROR_STATE)
    }

    var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without DialogData there is nothing to show, so the sheet closes.
        dialogData?.let { loadErrorDetails(it) } ?: dismissSheet()
        binding.chevronMark.setOnClickListener {
            dismissSheet()
        }
        binding.primaryButton.setOnClickListener {
            // The listener is notified only when it is set. When it is null, the elvis branch
            // dismisses the sheet, and the sheet is dismissed again afterwards in both cases.
            listener?.onPositiveButtonClicked() ?: dismissSheet()
            dismissSheet()
        }
        binding.secondaryButton.setOnClickListener {
            listener?.onSecondaryButtonClicked() ?: dismissSheet()
            dismissSheet()
        }
    }

    private fun loadErrorDetails(dialogConfig: DialogData) {
        binding.errorTitle.text = getString(dialogConfig.title)
        binding.errorDescription.text = getString(dialogConfig.description)
        // Hidden buttons still receive their text below, so DialogData must hold valid string
        // resources for both buttons.
        binding.secondaryButton.visibility = if (dialogConfig.shouldShowSecondaryButton) View.VISIBLE else View.GONE
        binding.primaryButton.visibility = if (dialogConfig.shouldShowPrimaryButton) View.VISIBLE else View.GONE
        binding.primaryButton.setKdsButtonText(getString(dialogConfig.primaryButtonText))
        binding.secondaryButton.setKdsButtonText(getString(dialogConfig.secondaryButtonText))
    }

    private fun dismissSheet() {
        // Does nothing while no dialog exists.
        dialog?.dismiss()
    }

    interface Listener {
        fun onPositiveButtonClicked()
        fun onSecondaryButtonClicked()
    }
    companion object {
        const val TAG = "ListErrorSheet"
        private const val LIST_ERROR_STATE = "ListErrorSate"
        /**
         * Lets callers write ListErrorSheet(data, listener). The data survives recreation in the
         * arguments bundle, but the listener does not.
         */
        operator fun invoke(dialogData: DialogData, listener: Listener): ListErrorSheet {
            val args = Bundle()
            args.putParcelable(LIST_ERROR_STATE, dialogData)
            return ListErrorSheet().apply {
                arguments = args
                this.listener = listener
            }
        }
    }
}
