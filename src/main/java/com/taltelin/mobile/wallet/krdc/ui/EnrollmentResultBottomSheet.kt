/*
 * Shows a frameless bottom sheet with one message and a close button. Callers build it with
 * newInstance, which stores the message under the private key that onViewCreated reads back.
 */
package com.taltelin.mobile.wallet.krdc.ui

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.databinding.FragmentKrdcEnrollmentResultBinding

@StabilityInferred(parameters = 0)
class EnrollmentResultBottomSheet : ViewBindingBottomSheetDialogFragment<FragmentKrdcEnrollmentResultBinding>(FragmentKrdcEnrollmentResultBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before the dialog is built, so the style applies to that dialog.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resultMessage = arguments?.getString(RESULT_MESSAGE)
        // If the arguments or the key are missing, the sheet shows an empty message instead of
        // failing.
        binding.resultMessage.text = resultMessage ?: ""
        binding.modalClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    companion object {
        const val FRAGMENT_TAG = "Enrollment Result Fragment"

        private const val RESULT_MESSAGE = "Result Message"

        fun newInstance(resultMessage: String): EnrollmentResultBottomSheet =
            EnrollmentResultBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(RESULT_MESSAGE, resultMessage)
                }
            }
    }
}
