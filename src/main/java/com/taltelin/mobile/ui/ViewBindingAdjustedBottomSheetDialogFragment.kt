package com.taltelin.mobile.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The purpose of this base class is to be able to adjust the [BottomSheetDialogFragment]'s
 * behaviour so when the keyboard is triggered, the sheet is always expanded. The inner view
 * of the sheet also is adjusted for the keyboard by pinning it to the top of the IME's inset.
 */
abstract class ViewBindingAdjustedBottomSheetDialogFragment<T : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> T,
    injected: Boolean = true
) : ViewBindingBottomSheetDialogFragment<T>(inflate, injected) {
    /**
     * Read only after the dialog exists (first used in onCreateView); a dialog that is not a
     * BottomSheetDialog throws ClassCastException here.
     */
    private val behavior by lazy { (dialog as BottomSheetDialog).behavior }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            // Opening fully expanded keeps the keyboard from covering a collapsed sheet.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setDecorFitsSystemWindows(false)

            binding.root.setOnApplyWindowInsetsListener { _, insets ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // additional convenience when the keyboard is shown, is to pop the view
                    // just over the inset of the IME. otherwise the keyboard can cover part of
                    // the bottom sheet.
                    val inset = insets.getInsets(WindowInsets.Type.ime()).bottom
                    // Replaces all padding; the inset drops to 0 when the keyboard hides, which
                    // resets the bottom padding.
                    binding.root.setPadding(0, 0, 0, inset)
                }
                // Insets are passed on unconsumed so child views still receive them.
                insets
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This flag is on the activity's shared window, so it is set on each resume and put back
        // on pause.
        setDecorFitsSystemWindows(false)
    }

    override fun onPause() {
        super.onPause()
        setDecorFitsSystemWindows(true)
    }

    /**
     * Does nothing below API 30 (R).
     */
    private fun setDecorFitsSystemWindows(apply: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(apply)
        }
    }
}
