/*
 * Two Parcelable singletons, each carrying its team's lowercase text in the property named valuue.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class EnrollSportsTeam(val valuue: String): Parcelable {
    @Parcelize
    object PhoenixSuns: EnrollSportsTeam("phoenix suns")
    @Parcelize
    object Diamondbacks: EnrollSportsTeam("diamondbacks")
}
