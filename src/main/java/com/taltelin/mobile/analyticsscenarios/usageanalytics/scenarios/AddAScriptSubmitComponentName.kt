/*
 * Restricts the component reported for a script submission to two parcelable singletons, each
 * wrapping a fixed ComponentName that callers read through value.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

import kotlinx.android.parcel.Parcelize

sealed class AddAScriptSubmitComponentName(val value: ComponentName) : Parcelable {
    @Parcelize
    object ReviewOrder : AddAScriptSubmitComponentName(ComponentName.ReviewOrder)
    @Parcelize
    object ReviewRequest : AddAScriptSubmitComponentName(ComponentName.ReviewRequest)
}
