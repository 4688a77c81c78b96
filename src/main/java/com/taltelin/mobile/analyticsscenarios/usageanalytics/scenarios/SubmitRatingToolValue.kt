/*
 * A fixed set of star ratings, each a singleton object carrying its label string. @Parcelize makes
 * each one Parcelable, so a chosen rating can be written to and read back from a Parcel.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

sealed class SubmitRatingToolValue(val value: String) : Parcelable {
    @Parcelize
    object Star1 : SubmitRatingToolValue("1 star")

    @Parcelize
    object Stars2 : SubmitRatingToolValue("2 stars")

    @Parcelize
    object Stars3 : SubmitRatingToolValue("3 stars")

    @Parcelize
    object Stars4 : SubmitRatingToolValue("4 stars")

    @Parcelize
    object Stars5 : SubmitRatingToolValue("5 stars")
}
