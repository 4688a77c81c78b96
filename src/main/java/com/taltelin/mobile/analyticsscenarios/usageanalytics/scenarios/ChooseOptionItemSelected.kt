/*
 * Maps each selectable option to a fixed lowercase string, so a chosen item can travel in a Parcel
 * as a singleton and be reported by value.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

sealed class ChooseOptionItemSelected(val value: String) : Parcelable {
    @Parcelize
    object English : ChooseOptionItemSelected("english")

    @Parcelize
    object Spanish : ChooseOptionItemSelected("spanish")

    @Parcelize
    object Date : ChooseOptionItemSelected("date")

    @Parcelize
    object Dietitian : ChooseOptionItemSelected("dietitian")

    /**
     * Both autorefill values contain a space, unlike the single-word values above.
     */
    @Parcelize
    object AutorefillEnabled : ChooseOptionItemSelected("autorefill enabled")

    @Parcelize
    object AutorefillDisabled : ChooseOptionItemSelected("autorefill disabled")
}
