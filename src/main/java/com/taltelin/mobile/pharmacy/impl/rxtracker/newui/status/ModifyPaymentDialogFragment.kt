package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status

import android.os.Bundle
import android.view.View
import com.taltelin.mobile.pharmacy.impl.databinding.RxTrackerNeedToModifyPaymentDialogBinding
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * Tells the patient that a payment already added to these prescriptions is changed at the pharmacy;
 * OK closes it.
 */
class ModifyPaymentDialogFragment : ViewBindingDialogFragment<RxTrackerNeedToModifyPaymentDialogBinding>(
    RxTrackerNeedToModifyPaymentDialogBinding::inflate, false
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOk.setSafeOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance() = ModifyPaymentDialogFragment()
    }
}
