package com.taltelin.mobile.components.extensions

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment

/** Shows the progress dialog of this activity with [message], unless one is already showing. */
fun FragmentActivity.showProgressDialog(message: String) {
    if (supportFragmentManager.findFragmentByTag(ProgressDialogFragment.TAG) == null) {
        ProgressDialogFragment.buildProgressDialogFragment(message, false)
            .show(supportFragmentManager, ProgressDialogFragment.TAG)
    }
}

fun FragmentActivity.showProgressDialog(@StringRes message: Int) = showProgressDialog(getString(message))

/** Closes the progress dialog of this activity, if one is showing. */
fun FragmentActivity.hideProgressDialog() {
    (supportFragmentManager.findFragmentByTag(ProgressDialogFragment.TAG) as? DialogFragment)?.dismissAllowingStateLoss()
}
