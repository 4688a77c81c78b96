/*
 * Shows a bottom sheet dialog and reports a completed payment action back through the fragment
 * result API. A caller builds it with create, which puts the config in the arguments. After
 * injection, onViewCreated makes the sheet's container transparent, keeps the sheet behavior and
 * wires the close icon to dismiss. When a payment action succeeds, the sheet publishes the packed
 * action and type under a fixed result key, then closes.
 */
package com.taltelin.mobile.payments.impl.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltelin.mobile.payments.PaymentTypeBundle
import com.taltelin.mobile.payments.impl.databinding.SelectPaymentBottomSheetFragmentBinding
import com.taltelin.mobile.payments.input.SelectPaymentBottomSheetConfig
import com.taltelin.mobile.payments.output.PaymentAction
import com.taltelin.mobile.payments.output.PaymentActionListener
import com.taltelin.mobile.payments.output.PaymentError
import com.taltelin.mobile.payments.output.PaymentType
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject

class SelectPaymentBottomSheetFragment :
    ViewBindingBottomSheetDialogFragment<SelectPaymentBottomSheetFragmentBinding>(SelectPaymentBottomSheetFragmentBinding::inflate),
    PaymentActionListener {
    companion object {
        const val TAG = "SelectPaymentBottomSheet"
        private const val SELECT_PAYMENT_SHEET_CONFIG = "config"

        /**
         * The config goes in the arguments bundle rather than a field, so the framework restores
         * it when it recreates the fragment.
         */
        fun create(config: SelectPaymentBottomSheetConfig) =
            SelectPaymentBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SELECT_PAYMENT_SHEET_CONFIG, config)
                }
            }
    }

    /**
     * Injection must finish before viewModel is first read, because the lazy viewModels delegate
     * asks viewModelFactory for the instance on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var paymentTypeBundle: PaymentTypeBundle

    private val viewModel: SelectPaymentBottomSheetViewModel by viewModels { viewModelFactory }
    /**
     * Assigned in onViewCreated, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var behavior: BottomSheetBehavior<FrameLayout>
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as View).background = ColorDrawable(Color.TRANSPARENT)
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the dialog is not a BottomSheetDialog.
        behavior = (dialog as BottomSheetDialog).behavior
        binding.selectPaymentCloseIcon.setOnClickListener { dismiss() }
    }
    override fun onPaymentActionSuccess(
        paymentAction: PaymentAction,
        paymentType: PaymentType
    ) {
        // Listeners registered for "PaymentActionResult" get the bundle built by
        // paymentTypeBundle; the result is set before dismiss so it is delivered while the
        // fragment is still attached.
        setFragmentResult("PaymentActionResult", paymentTypeBundle.toBundle(paymentAction,paymentType))
        dismiss()

    }
    override fun onPaymentActionError(
        paymentAction: PaymentAction,
        paymentError: PaymentError
    ) {
        TODO("Not yet implemented")
    }
}
