/*
 * Limits promo-code analytics to two checkout steps: each Parcelize singleton carries one
 * ComponentName, so callers pick a case and pass its value on.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

import kotlinx.android.parcel.Parcelize

sealed class AddPromoCodeComponentName(
    val value: ComponentName
) : Parcelable {
    @Parcelize
    object CheckoutStep3 : AddPromoCodeComponentName(ComponentName.CheckoutStep3)

    @Parcelize
    object CheckoutStep4 : AddPromoCodeComponentName(ComponentName.CheckoutStep4)
}
