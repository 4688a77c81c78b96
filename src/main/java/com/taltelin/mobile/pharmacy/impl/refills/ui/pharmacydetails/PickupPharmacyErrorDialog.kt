/*
 * Dialog that shows a title and message passed in as StringResult arguments. It reports the
 * shopper's choice to its parent through a fragment result and then closes.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.pharmacydetails

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.taltelin.mobile.pharmacy.impl.databinding.RefillPickupErrorDialogBinding
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.stringresult.StringResult

/**
 * A refill order that failed: try again, or go back to the cart. The choice goes back to the
 * parent as the fragment result "EXTRA_REQUEST_KEY" with the flag "EXTRA_TRY_AGAIN_CLICKED".
 */
class PickupPharmacyErrorDialog :
    ViewBindingDialogFragment<RefillPickupErrorDialogBinding>(RefillPickupErrorDialogBinding::inflate, false) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the dialog was created without newInstance; a missing title
        // or message just leaves that text empty.
        val args = requireArguments()
        binding.title.text = args.getParcelable<StringResult>(EXTRA_TITLE)?.asString(requireContext())
        binding.body.text = args.getParcelable<StringResult>(EXTRA_MESSAGE)?.asString(requireContext())
        binding.tryAgainButton.setOnClickListener { sendResult(tryAgain = true) }
        binding.backToCart.setOnClickListener { sendResult(tryAgain = false) }
    }

    /**
     * Both buttons come here. The result is set before dismissing, so a listener registered for
     * the key gets true for try again and false for back to cart.
     */
    private fun sendResult(tryAgain: Boolean) {
        setFragmentResult(REQUEST_KEY, bundleOf(EXTRA_TRY_AGAIN_CLICKED to tryAgain))
        dismiss()
    }

    companion object {
        private const val REQUEST_KEY = "EXTRA_REQUEST_KEY"
        private const val EXTRA_TRY_AGAIN_CLICKED = "EXTRA_TRY_AGAIN_CLICKED"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"

        /**
         * Each StringResult is stored in the bundle as a Parcelable, which onViewCreated reads
         * back with getParcelable.
         */
        fun newInstance(title: StringResult, message: StringResult) = PickupPharmacyErrorDialog().apply {
            arguments = bundleOf(EXTRA_TITLE to title, EXTRA_MESSAGE to message)
        }
    }
}
