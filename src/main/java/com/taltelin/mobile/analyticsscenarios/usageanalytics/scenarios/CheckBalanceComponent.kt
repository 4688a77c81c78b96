/*
 * Pins balance-check analytics to either gift card or EBT card; each parcelable singleton maps to
 * one ComponentName, exposed through value for reporting.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

import kotlinx.android.parcel.Parcelize

sealed class CheckBalanceComponent(val value: ComponentName) : Parcelable {
    @Parcelize
    object GiftCardBalance : CheckBalanceComponent(ComponentName.GiftCardBalance)

    @Parcelize
    object EbtCardBalance : CheckBalanceComponent(ComponentName.EbtCardBalance)
}
