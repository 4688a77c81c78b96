/*
 * Three Parcelable singletons, each wrapping the ComponentName constant of the same name in value,
 * so callers choose from this subset instead of every ComponentName constant.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import kotlinx.android.parcel.Parcelize

sealed class CompleteReuseListComponent(val value: ComponentName): Parcelable {
    @Parcelize
    object ListDetails: CompleteReuseListComponent(ComponentName.ListDetails)
    @Parcelize
    object CompleteList: CompleteReuseListComponent(ComponentName.CompleteList)
    @Parcelize
    object ReuseList: CompleteReuseListComponent(ComponentName.ReuseList)
}
