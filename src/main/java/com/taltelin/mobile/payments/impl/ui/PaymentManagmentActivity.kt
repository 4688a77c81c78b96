/*
 * Hosts a payment management screen whose layout is inflated by the view-binding base class; it
 * defines four string constants, and onCreate adds nothing beyond the superclass call.
 */
package com.taltelin.mobile.payments.impl.ui

import android.os.Bundle
import com.taltelin.mobile.payments.impl.databinding.ActivityPaymentManagmentBinding
import com.taltelin.mobile.ui.ViewBindingActivity

class PaymentManagmentActivity :
    ViewBindingActivity<ActivityPaymentManagmentBinding>(ActivityPaymentManagmentBinding::inflate) {
    /**
     * Each constant's value equals its own name.
     */
    companion object {
        const val LIST = "LIST"
        const val ADD = "ADD"
        const val SELECT = "SELECT"
        const val EDIT = "EDIT"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
