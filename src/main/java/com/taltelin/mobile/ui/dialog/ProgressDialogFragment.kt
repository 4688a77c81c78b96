/*
 * Shows an AlertDialog whose custom view is a progress spinner beside a message.
 * buildProgressDialogFragment stores the message, title and cancelable flag in the fragment's
 * arguments, and onCreateDialog reads them back, so the dialog looks the same after the fragment
 * is recreated. showIn adds it to the activity's fragment manager under TAG, the tag other code
 * can use to find it again.
 */
package com.taltelin.mobile.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** A dialog with a spinning progress bar and a message, shown while work runs. */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Set on the fragment rather than the dialog, since DialogFragment copies this flag onto
        // the dialog it returns.
        isCancelable = args.getBoolean(ARG_CANCELABLE)
        val context = requireContext()
        val content = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // 24dp in pixels: at density 2.0 this is 48 px, with any fraction dropped by toInt.
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                text = args.getString(ARG_MESSAGE)
                setPadding(padding, 0, 0, 0)
            })
        }
        return AlertDialog.Builder(context)
            .setTitle(args.getString(ARG_TITLE))
            .setView(content)
            .create()
    }

    /** Shows this dialog over [activity]. */
    fun showIn(activity: FragmentActivity) {
        show(activity.supportFragmentManager, TAG)
    }

    companion object {
        const val TAG = "ProgressDialog"
        private const val ARG_MESSAGE = "message"
        private const val ARG_TITLE = "title"
        private const val ARG_CANCELABLE = "cancelable"

        fun buildProgressDialogFragment(message: String, cancelable: Boolean, title: String? = null) =
            ProgressDialogFragment().apply {
                arguments = bundleOf(ARG_MESSAGE to message, ARG_CANCELABLE to cancelable, ARG_TITLE to title)
            }
    }
}
