/*
 * Parcelable cancellation date stored as a raw value string plus a timezone, both defaulting to
 * null.
 */
package com.taltelin.mobile.membership.network.model.memberships

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelationDate(
    val value: String? = null,
    val timezone: String? = null
) : Parcelable
