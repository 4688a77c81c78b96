/*
 * Parcelable pair of an optional subscription type code and name, both null by default.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionType(
    val code: SubscriptionTypeCode? = null,
    val name: String? = null
) : Parcelable
