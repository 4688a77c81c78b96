/*
 * Describes a pharmacy error alert and shows it with show(). That method resolves the StringResult
 * texts with the given context, builds an AlertDialogFragment and attaches a click handler that
 * runs the chosen PharmacyGenericErrorAction. A lookup by TAG keeps a second copy from being shown
 * while one is already in the fragment manager. Actions that need the activity do nothing when it
 * is null.
 */
package com.taltelin.mobile.pharmacy.impl.errorpopup

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsActivity
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

/**
 * Generic error dialog that can be used for general errors within Pharmacy.
 */
data class PharmacyGenericError(
    val errorTitle: StringResult? = null,
    val errorMessage: StringResult = Resource(R.string.pharmacy_checkout_generic_error),
    val buttonText: StringResult = Resource(R.string.common_ok),
    val action: PharmacyGenericErrorAction = PharmacyGenericErrorAction.Dismiss,
    val isCancellable: Boolean = false
) {
    fun show(fragmentManager: FragmentManager, context: Context, activity: Activity?) {
        // When a fragment with TAG already exists, the whole call does nothing, so repeated errors
        // don't stack dialogs.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            val title = errorTitle?.asString(context)
            val message = errorMessage.asString(context)
            val buttonText = buttonText.asString(context)
            // A null, empty or whitespace-only title leads to a dialog built without a title.
            val alertDialogFragment = if (title.isNullOrBlank()) {
                AlertDialogFragment.alertDialogFragment(
                    buttonText,
                    message
                )
                    .withCancelable(isCancellable)
                    .build()
            } else {
                AlertDialogFragment.alertDialogFragment(
                    buttonText,
                    message
                )
                    .withCancelable(isCancellable)
                    .withTitle(title)
                    .build()
            }

            // The listener ignores both of its arguments, so every click runs the same configured
            // action.
            alertDialogFragment.setOnClickListener { _, _ ->
                when (action) {
                    PharmacyGenericErrorAction.Dismiss -> alertDialogFragment.dismiss()
                    PharmacyGenericErrorAction.BackPress -> activity?.onBackPressed()
                    PharmacyGenericErrorAction.FinishActivity -> activity?.finish()
                    PharmacyGenericErrorAction.ReloadRefills -> {
                        // The new RefillsActivity is started from the context. When an activity is
                        // present, the slide transition is applied and the current screen is
                        // finished.
                        val reloadIntent = RefillsActivity.build(context)
                        context.startActivity(reloadIntent)
                        activity?.run {
                            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                            finish()
                        }
                    }
                }
            }
            // This check avoids showing a fragment instance that is already added.
            if (!alertDialogFragment.isAdded) {
                alertDialogFragment.show(fragmentManager, TAG)
            }
        }
    }

    companion object {
        /**
         * Used both as the tag when showing the dialog and as the lookup key in the duplicate
         * check.
         */
        const val TAG = "PharmacyGenericError"
    }
}
