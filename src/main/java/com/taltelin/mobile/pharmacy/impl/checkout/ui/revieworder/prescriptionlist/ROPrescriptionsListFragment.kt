/*
 * Shows a bottom sheet listing review-order prescription entries passed in through the fragment
 * arguments. newInstance stores the list under a private key, onCreate applies the frameless sheet
 * style, and onViewCreated reads the list back, fills the lazily created adapter and sets the
 * count header.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.prescriptionlist

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible

import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.ReviewOrderPrescriptionListBottomSheetBinding
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment

class ROPrescriptionsListFragment : ViewBindingBottomSheetDialogFragment<ReviewOrderPrescriptionListBottomSheetBinding>(
    bindingInflater = ReviewOrderPrescriptionListBottomSheetBinding::inflate,
    false
) {

    private val adapter by lazy { ROPrescriptionsListAdapter() }

    companion object {
        private const val EXTRA_PRESCRIPTIONS_LIST = "EXTRA_PRESCRIPTIONS_LIST"
        const val TAG = "ROPrescriptionsListFragment"

        /**
         * Putting the list in the arguments bundle, rather than a field, lets the framework
         * restore it when the fragment is recreated.
         */
        fun newInstance(
            map: ArrayList<ROPrescriptionListWrapper>
        ): ROPrescriptionsListFragment {
            val bottomSheet = ROPrescriptionsListFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(EXTRA_PRESCRIPTIONS_LIST, map)
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This has to happen in onCreate, because the style must be set before the dialog is
        // built.
        setStyle(
            STYLE_NO_FRAME,
            R.style.BottomSheetDialogTheme
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            recyclerView.adapter = adapter

            arguments?.let {
                it.getParcelableArrayList<ROPrescriptionListWrapper>(EXTRA_PRESCRIPTIONS_LIST)?.let { list ->
                    // Show prescription count
                    val count = list.count {
                        // Only prescription entries are counted, so other wrapper kinds are
                        // skipped: two other entries plus three prescriptions give a count of 3.
                        it is ROPrescriptionListWrapper.PrescriptionWrapper
                    }
                    // The count is used both to pick the plural form and as the format argument.
                    val text = context?.resources?.getQuantityString(R.plurals.prescriptions_count_text, count, count)
                    prescriptionCount.text = text

                    // Set adapter
                    adapter.setPrescriptionsList(list)
                    prescriptionCount.isVisible = true
                    divider.isVisible = true
                    recyclerView.isVisible = true
                }
            } ?: run {
                prescriptionCount.isVisible = false
                divider.isVisible = false
                recyclerView.isVisible = false
            }
        }
    }
}
