/*
 * Shows a failure dialog. newInstance stores the title and message as StringResult arguments, and
 * onViewCreated resolves them against the context. Either button posts a result under
 * EXTRA_REQUEST_KEY to the parent fragment manager and then dismisses the dialog. Only the
 * try-again button sets EXTRA_TRY_AGAIN_CLICKED to true.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.review

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.taltelin.mobile.pharmacy.impl.databinding.RxDeliveryOrderFailureDialogBinding
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.extensions.setOrHide
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.stringresult.StringResult

class RxDeliveryOrderFailureDialog :
    ViewBindingDialogFragment<RxDeliveryOrderFailureDialogBinding>(
        RxDeliveryOrderFailureDialogBinding::inflate,
        false
    ) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window's default background before the view is inflated, so only the layout's
        // own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When there is no context, nothing is bound and neither button gets a listener.
        context?.let { ctx ->
            val title = arguments?.getParcelable<StringResult>(EXTRA_TITLE)?.asString(ctx)
            val errorMessage = arguments?.getParcelable<StringResult>(EXTRA_MESSAGE)?.asString(ctx)

            binding.title.setOrHide(title)
            binding.body.setOrHide(errorMessage)

            binding.tryAgainButton.setSafeOnClickListener {
                // The listener must be registered on the same parent fragment manager with
                // EXTRA_REQUEST_KEY to receive this.
                parentFragmentManager.setFragmentResult(
                    EXTRA_REQUEST_KEY,
                    Bundle().apply { putBoolean(EXTRA_TRY_AGAIN_CLICKED, true) }
                )
                dismiss()
            }

            binding.backToRxStatus.setSafeOnClickListener {
                // The empty bundle makes getBoolean(EXTRA_TRY_AGAIN_CLICKED) return its default of
                // false, which tells this button apart from try again.
                parentFragmentManager.setFragmentResult(EXTRA_REQUEST_KEY, Bundle())
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "RxDeliveryOrderFailureDialog"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"

        const val EXTRA_REQUEST_KEY = "EXTRA_REQUEST_KEY"
        const val EXTRA_TRY_AGAIN_CLICKED = "EXTRA_TRY_AGAIN_CLICKED"

        /**
         * Use this factory instead of the constructor, so the texts travel in fragment arguments
         * and survive recreation.
         */
        fun newInstance(title: StringResult, errorMessage: StringResult): RxDeliveryOrderFailureDialog {
            return RxDeliveryOrderFailureDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_TITLE, title)
                    putParcelable(EXTRA_MESSAGE, errorMessage)
                }
            }
        }
    }
}
