package com.taltelin.mobile.ui.extensions

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment

/** Shows the progress dialog of this fragment with [message], unless one is already showing. */
fun Fragment.showProgressDialog(message: String, title: String? = null) {
    if (childFragmentManager.findFragmentByTag(ProgressDialogFragment.TAG) == null) {
        ProgressDialogFragment.buildProgressDialogFragment(message, false, title)
            .show(childFragmentManager, ProgressDialogFragment.TAG)
    }
}

fun Fragment.showProgressDialog(@StringRes message: Int) = showProgressDialog(getString(message))

fun Fragment.showProgressDialog(@StringRes title: Int, @StringRes message: Int) =
    showProgressDialog(getString(message), getString(title))

/** Closes the progress dialog of this fragment, if one is showing. */
fun Fragment.hideProgressDialog() {
    (childFragmentManager.findFragmentByTag(ProgressDialogFragment.TAG) as? DialogFragment)?.dismissAllowingStateLoss()
}
