/*
 * Parcelable device details sent with customer feedback; OS version and model default to the
 * running Android build's values.
 */
package com.taltelin.mobile.communications.domain

import android.os.Build
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerFeedbackDeviceInformation(
    var platform: String = "Android",
    var osVersion: String = Build.VERSION.RELEASE,
    var model: String = Build.MODEL,
    var appVersion: String = ""
) : Parcelable
