/*
 * Implements the outward navigator by pointing at the barcode scan activity: it hands back that
 * activity's intent and names the extra under which its result arrives.
 */
package com.taltelin.mobile.profilecompletion.navigation

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.authentication.action.AuthNavigator
import com.taltelin.mobile.barcode.BarcadeBarcodeScanActivity
import com.taltelin.mobile.profilecompletion.navigator.ProfileCompletionOutwardNavigator
import javax.inject.Inject

/** Profile completion's way out, to the app's barcode scanner. */
internal class ProfileCompletionOutwardNavigationRouter @Inject constructor(
    private val authNavigator: AuthNavigator,
) : ProfileCompletionOutwardNavigator {

    /**
     * Taken from the scanner activity's own constant, so the key callers read matches the one the
     * scanner writes.
     */
    override val barcodeCaptureActivityExtraResult: String = BarcadeBarcodeScanActivity.EXTRA_RESULT

    /**
     * Builds the intent only; starting it is the caller's job.
     */
    override fun navigateToBarCodeScanner(context: Context): Intent =
        BarcadeBarcodeScanActivity.buildBarcadeScanActivityIntent(context)
}
