package com.taltelin.mobile.shoppinglist.impl.ui.dialog

import androidx.fragment.app.DialogFragment

/** Closes the dialog if it is still shown, also after its host saved its state. */
internal fun DialogFragment.safelyDismiss() {
    if (isAdded) dismissAllowingStateLoss()
}
