package com.taltelin.mobile.components

import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * Shows the dialog that [builder] makes with a message whose screen-reader text may differ from
 * the text shown (an address read out in words, say).
 */
class AccessibleAlertDialog(private val builder: AlertDialog.Builder) {

    private var accessibilityMessage: CharSequence? = null

    fun setMessage(message: CharSequence, accessibilityMessage: CharSequence): AccessibleAlertDialog {
        builder.setMessage(message)
        this.accessibilityMessage = accessibilityMessage
        return this
    }

    fun show(): AlertDialog = builder.show().also { dialog ->
        dialog.findViewById<TextView>(android.R.id.message)?.contentDescription = accessibilityMessage
    }
}
