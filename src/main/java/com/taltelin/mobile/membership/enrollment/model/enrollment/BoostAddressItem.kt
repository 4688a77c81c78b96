package com.taltelin.mobile.membership.enrollment.model.enrollment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Account Address Item for Boost membership data
 */
@Parcelize
data class BoostAddressItem(
    val formattedAddress: String,
    val formattedAddressContentDescription: String,
    val isAddressAvailable: Boolean
) : Parcelable
