/*
 * Parcelable membership renewal details with price, two dates, and a duration quantity and code;
 * every field defaults to null, so callers may set any subset.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class ComputedMembershipItemData(
    val renewalPrice: String? = null,
    val computedRenewalDate: Date? = null,
    val freeTrialChargeDate: Date? = null,
    val renewalDurationQuantity: Int? = null,
    val renewalDurationUomCode: String? = null
) : Parcelable
