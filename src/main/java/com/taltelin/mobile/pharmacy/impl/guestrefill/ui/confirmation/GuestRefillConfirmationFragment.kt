/*
 * Shows a confirmation dialog for a guest refill: the prescription count and promise time travel
 * in the arguments bundle built by newInstance, and onViewCreated reads them back to fill a
 * promise-time line and a pluralized message. Instances should come from newInstance, since
 * without arguments, or with a blank promise time, the dialog dismisses itself. onCreateView makes
 * the window background transparent before the superclass inflates the binding, and the Done
 * button ends the hosting activity rather than only the dialog.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui.confirmation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyGuestRefillConfirmationBinding
import com.taltelin.mobile.ui.ViewBindingDialogFragment

class GuestRefillConfirmationFragment() : ViewBindingDialogFragment<PharmacyGuestRefillConfirmationBinding>(
        PharmacyGuestRefillConfirmationBinding::inflate,
        false
) {

    companion object {
        const val TAG = "GuestRefillConfirmationFragment"
        private const val EXTRA_PRESCRIPTION_COUNT = "EXTRA_PRESCRIPTION_COUNT"
        private const val EXTRA_PROMISE_TIME = "EXTRA_PROMISE_TIME"

        /**
         * Creates a new instance of the [GuestRefillConfirmationFragment] with the necessary
         * arguments bundled.
         */
        fun newInstance(prescriptionCount: Int, promiseTime: String) =
                GuestRefillConfirmationFragment()
                        .apply {
                            // Values go in the arguments bundle rather than constructor fields
                            // because the framework restores arguments when it recreates the
                            // fragment through the empty constructor.
                            arguments = Bundle().apply {
                                putInt(EXTRA_PRESCRIPTION_COUNT, prescriptionCount)
                                putString(EXTRA_PROMISE_TIME, promiseTime)
                            }
                        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt returns 0 for a missing key, so this is null only when there is no arguments
        // bundle at all; a stored count of 0 still reaches the message.
        val prescriptionCount = arguments?.getInt(EXTRA_PRESCRIPTION_COUNT)
        val promiseTime = arguments?.getString(EXTRA_PROMISE_TIME)
        if (prescriptionCount == null || promiseTime == null || promiseTime.isBlank()) {
            // Missing arguments, so the dialog is dismissed
            dismiss()
        } else {
            binding.apply {
                promiseTimeText.text = getString(
                        R.string.pharmacy_easyfill_confirmation_promise_time,
                        promiseTime
                )
                // The first count selects the plural form and the second fills the format
                // argument, so 1 picks the singular string and 3 the plural one, each showing the
                // number.
                body.text = context?.resources?.getQuantityString(
                        R.plurals.pharmacy_easyfill_confirmation_message,
                        prescriptionCount,
                        prescriptionCount
                )
                doneBtn.setOnClickListener {
                    // Finishes the activity post clicking the "Done" button
                    activity?.finish()
                }
            }
        }
    }
}
