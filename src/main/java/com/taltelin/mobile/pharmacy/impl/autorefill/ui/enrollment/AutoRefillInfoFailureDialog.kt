package com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.taltelin.mobile.pharmacy.impl.databinding.AutoRefillsInfoFailureDialogBinding
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.extensions.setOrHide
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.stringresult.StringResult

/**
 *
 * Dialog showing an error title and message, with buttons to try again or go back to the menu
 *
 */
class AutoRefillInfoFailureDialog : ViewBindingDialogFragment<AutoRefillsInfoFailureDialogBinding>(
    AutoRefillsInfoFailureDialogBinding::inflate,
    false
) {
    companion object {
        const val TAG = "AutoRefillInfoFailureDialog"
        const val EXTRA_REQUEST_KEY = "EXTRA_REQUEST_KEY"
        const val EXTRA_TRY_AGAIN_CLICKED = "EXTRA_TRY_AGAIN_CLICKED"

        // The arg key for the title text to display at the top of the dialog
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"

        /**
         * Creates a new instance of the [AutoRefillInfoFailureDialog].
         * @param title [StringResult] with title text to show at the top of the dialog.
         * @param errorMessage [StringResult] with message to show under the title of the dialog.
         */
        fun newInstance(
            title: StringResult,
            errorMessage: StringResult
        ): AutoRefillInfoFailureDialog {
            return AutoRefillInfoFailureDialog().apply {
                // Title and message are stored as Parcelable arguments, so they are still there
                // when the fragment is recreated. onViewCreated reads them back with
                // getParcelable.
                arguments = bundleOf(
                    EXTRA_TITLE to title,
                    EXTRA_MESSAGE to errorMessage
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.apply {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { context ->
            val titleString = arguments?.getParcelable<StringResult>(EXTRA_TITLE)?.asString(context)
            // A missing argument gives null here, which setOrHide receives for that view.
            val errorMessage = arguments?.getParcelable<StringResult>(EXTRA_MESSAGE)?.asString(context)

            binding.run {
                title.setOrHide(titleString)
                body.setOrHide(errorMessage)
                tryAgainButton.setSafeOnClickListener {
                    val bundle = bundleOf(EXTRA_TRY_AGAIN_CLICKED to true)
                    // The result is posted before dismiss so the parent gets it under
                    // EXTRA_REQUEST_KEY.
                    parentFragmentManager.setFragmentResult(EXTRA_REQUEST_KEY, bundle)
                    dismiss()
                }
                backToMenuButton.setSafeOnClickListener {
                    // Back to menu sends an empty bundle under the same request key. Listeners
                    // tell the two buttons apart only by EXTRA_TRY_AGAIN_CLICKED, which reads as
                    // false when absent.
                    parentFragmentManager.setFragmentResult(EXTRA_REQUEST_KEY, bundleOf())
                    dismiss()
                }
            }
        }
    }
}
