/*
 * Shows an eligibility explanation as a dialog, built from an eligibility type passed in through
 * the fragment arguments by newInstance. When the view is created, the type fills the list adapter
 * and the logo, and decides whether the prescription-details button and its ruler show. The dialog
 * closes itself if that argument is missing. When it starts, the window is resized to a fraction
 * of the screen width and gets a transparent background.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.eligibility

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import com.taltelin.mobile.pharmacy.impl.databinding.RxTrackerEligibiligtyDialogViewBinding
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.PrescriptionDetailsActivity
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener

class RxTrackerEligibilityDialog :
    ViewBindingDialogFragment<RxTrackerEligibiligtyDialogViewBinding>(
        RxTrackerEligibiligtyDialogViewBinding::inflate,
        false,
    ) {

    /**
     * Created once per fragment instance and attached to the list in onViewCreated.
     */
    private val adapter = RxTrackerEligibilityAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is absent, the elvis branch below dismisses the dialog at once.
        arguments?.getParcelable<RxTrackerEligibilityType>(EXTRA_ELIGIBILITY_TYPE)?.let {
            val showPrescriptionDetails = it.showPrescriptionDetails()
            with(binding) {
                prescriptionDetailsRuler.isVisible = showPrescriptionDetails
                btnPrescriptionDetails.isVisible = showPrescriptionDetails

                // A click handler is set only when the type yields a patient id and rx number pair
                // and a context exists; otherwise a visible button does nothing when tapped.
                it.getPatientIdAndRxNumber()?.let { idAndRx ->
                    context?.let { context ->
                        btnPrescriptionDetails.setSafeOnClickListener {
                            activity?.startActivity(
                                PrescriptionDetailsActivity.buildForPrescriptionDetails(
                                    context,
                                    idAndRx.first,
                                    idAndRx.second,
                                )
                            )
                            // Dismissed after starting the activity, so the dialog does not remain
                            // over it when the user returns.
                            dismiss()
                        }
                    }
                }

                recyclerView.adapter = adapter
                adapter.setItems(it.eligibilityItems)
                logo.setImageResource(it.icon)
                btnOk.setSafeOnClickListener {
                    dismiss()
                }
            }
        } ?: dismiss()
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val display = windowManager?.defaultDisplay
        display?.getMetrics(displayMetrics)
        // Integer math, so multiplying first matters: 9 / 10 alone would be 0. For a 1080 px
        // screen the width is 9 * 1080 / 10 = 972 px.
        val width = DIALOG_WIDTH_FACTOR * displayMetrics.widthPixels / DIALOG_RATIO_FACTOR
        dialog?.window?.apply {
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            // Replaces the window's own background, so only the inflated layout is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        const val TAG = "RxTrackerEligibilityDialog"
        private const val EXTRA_ELIGIBILITY_TYPE = "EXTRA_ELIGIBILITY_TYPE"
        private const val DIALOG_RATIO_FACTOR = 10
        private const val DIALOG_WIDTH_FACTOR = 9
        /**
         * The type travels in the arguments bundle, which the fragment keeps across recreation, so
         * onViewCreated can read it back.
         */
        fun newInstance(eligibilityType: RxTrackerEligibilityType): RxTrackerEligibilityDialog {
            val dialog = RxTrackerEligibilityDialog()
            val args = Bundle()
            args.putParcelable(EXTRA_ELIGIBILITY_TYPE, eligibilityType)
            dialog.arguments = args
            return dialog
        }
    }
}
