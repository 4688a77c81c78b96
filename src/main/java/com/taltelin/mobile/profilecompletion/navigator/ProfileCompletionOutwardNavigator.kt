package com.taltelin.mobile.profilecompletion.navigator

import android.content.Context
import android.content.Intent

/** Where profile completion leaves for screens of other features: the loyalty card's barcode scanner. */
interface ProfileCompletionOutwardNavigator {

    /** The extra under which the scanner answers the card's digits. */
    val barcodeCaptureActivityExtraResult: String

    fun navigateToBarCodeScanner(context: Context): Intent
}
