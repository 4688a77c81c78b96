/*
 * Builds AppCompat alert dialogs whose title, message and positive-button label come from
 * StringResult values, each resolved to text with the given context. The price-disclaimer builder
 * delegates to the generic builder and then creates the dialog.
 */
package com.taltelin.mobile.ui.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.taltelin.mobile.ui.R
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

object AlertModalKt {
    /**
     * Build a basic alert modal with the estimated price disclaimer and a positive button
     */
    fun buildPriceDisclaimerAlertDialog(context: Context): AlertDialog {
        // A null listener means the button just dismisses the dialog, with no extra action.
        val alertDialog = buildAlertDialogWithPositiveCallback(
            context,
            Resource(R.string.common_estimated_price_disclaimer_title),
            Resource(R.string.common_estimated_price_disclaimer_text),
            Resource(R.string.common_ok_got_it),
            null
        )

        // create() builds the dialog without showing it, so the caller must still call show().
        return alertDialog.create()
    }

    /**
     * Alert modal with a positive button that takes a callback.
     */
    fun buildAlertDialogWithPositiveCallback(
        context: Context,
        title: StringResult,
        message: StringResult,
        positiveButton: StringResult,
        positiveButtonCallback: DialogInterface.OnClickListener?
    ): AlertDialog.Builder {
        // Returning the builder lets callers add more settings before calling create().
        return AlertDialog.Builder(context)
            .setTitle(title.asString(context))
            .setMessage(message.asString(context))
            .setPositiveButton(
                positiveButton.asString(context),
                positiveButtonCallback
            )
    }
}
