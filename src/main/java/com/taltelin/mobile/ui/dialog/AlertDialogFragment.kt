package com.taltelin.mobile.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * An alert with a title, a message, a positive button and an optional cancel button, made with
 * [alertDialogFragment]. Both buttons report to the click listener with their
 * DialogInterface.BUTTON_* value.
 */
class AlertDialogFragment : DialogFragment() {

    private var clickListener: ((DialogInterface, Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val listener = DialogInterface.OnClickListener { dialog, which -> clickListener?.invoke(dialog, which) }
        isCancelable = args.getBoolean(ARG_CANCELABLE)
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE_DESCRIPTION))
            .setPositiveButton(args.getString(ARG_MESSAGE), listener)
            .apply { args.getString(ARG_CANCEL)?.let { setNegativeButton(it, listener) } }
            .create()
    }

    /** Sets what a tap on either button does. */
    fun setOnClickListener(listener: (DialogInterface, Int) -> Unit) {
        clickListener = listener
    }

    /** Shows this alert over [activity]. */
    fun showIn(activity: FragmentActivity) {
        show(activity.supportFragmentManager, TAG)
    }

    /**
     * Collects the parts of an alert.
     *
     * @param message the positive button's text
     * @param messageDescription the alert's message
     */
    class Builder(private val message: String, private val messageDescription: String) {
        private var title: String? = null
        private var cancelButton: String? = null
        private var cancelable = false
        private var clickListener: ((DialogInterface, Int) -> Unit)? = null

        fun withTitle(title: String) = apply { this.title = title }

        fun withCancelButton(cancelButton: String) = apply { this.cancelButton = cancelButton }

        fun withCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /** [requestCode] tells the caller's alerts apart; this alert hands it on to no one. */
        fun withClickListener(clickListener: (DialogInterface, Int) -> Unit, requestCode: Int) = apply {
            this.clickListener = clickListener
        }

        fun build() = AlertDialogFragment().also {
            it.arguments = bundleOf(
                ARG_MESSAGE to message,
                ARG_MESSAGE_DESCRIPTION to messageDescription,
                ARG_TITLE to title,
                ARG_CANCEL to cancelButton,
                ARG_CANCELABLE to cancelable,
            )
            it.clickListener = clickListener
        }
    }

    companion object {
        const val TAG = "AlertDialogFragment"
        private const val ARG_MESSAGE = "message"
        private const val ARG_MESSAGE_DESCRIPTION = "message_description"
        private const val ARG_TITLE = "title"
        private const val ARG_CANCEL = "cancel"
        private const val ARG_CANCELABLE = "cancelable"

        /** Starts an alert whose positive button reads [message] and whose text is [messageDescription]. */
        fun alertDialogFragment(message: String, messageDescription: String) = Builder(message, messageDescription)
    }
}
