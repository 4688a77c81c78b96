package com.taltelin.mobile.ui.extensions

import android.content.DialogInterface
import android.text.SpannableString
import android.text.util.Linkify
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows an alert with [title] and [message] when the fragment is attached: its positive button
 * runs [positiveAction] (or just closes), and a [negativeText] adds a button that closes it.
 */
fun Fragment.openAlertDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveText: Int = android.R.string.ok,
    positiveAction: ((DialogInterface, Int) -> Unit)? = null,
    @StringRes negativeText: Int? = null
) {
    val context = context ?: return
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, positiveAction?.let { DialogInterface.OnClickListener(it) })
        .apply { negativeText?.let { setNegativeButton(it, null) } }
        .show()
}

/** The message, with its web addresses, phone numbers and e-mail addresses turned into links. */
fun AlertDialog.Builder.setLinkableMessage(message: String): AlertDialog.Builder =
    setMessage(SpannableString(message).also { Linkify.addLinks(it, Linkify.ALL) })

/** A positive button that only closes the dialog. */
fun AlertDialog.Builder.setPositiveButton(@StringRes text: Int): AlertDialog.Builder = setPositiveButton(text, null)

/** A negative button that only closes the dialog. */
fun AlertDialog.Builder.setNegativeButton(@StringRes text: Int): AlertDialog.Builder = setNegativeButton(text, null)
