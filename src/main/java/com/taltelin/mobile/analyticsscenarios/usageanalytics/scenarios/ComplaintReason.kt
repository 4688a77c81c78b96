/*
 * Six Parcelable singletons, each carrying the lowercase, space-separated text for one complaint
 * reason in value, so a reason can travel in Android Bundles.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Being sealed, a when expression over a reason needs no else branch once all six objects are
 * handled.
 */
sealed class ComplaintReason(val value: String): Parcelable {
    @Parcelize
    object WrongItem: ComplaintReason("wrong item")
    @Parcelize
    object MissingItem: ComplaintReason("missing item")
    @Parcelize
    object PoorSubstitution: ComplaintReason("poor substitution")
    @Parcelize
    object DamagedItem: ComplaintReason("damaged item")
    @Parcelize
    object PoorService:ComplaintReason("poor service")
    @Parcelize
    object Other:ComplaintReason("other")
}
