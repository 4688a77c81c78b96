/*
 * A single Parcelable singleton that narrows UsageContext to one choice, exposing
 * UsageContext.CompleteReuseList through value.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import kotlinx.android.parcel.Parcelize

sealed class CompleteReuseListUsageContext(val value: UsageContext): Parcelable {
    @Parcelize
    object CompleteReuseList: CompleteReuseListUsageContext(UsageContext.CompleteReuseList)
}
