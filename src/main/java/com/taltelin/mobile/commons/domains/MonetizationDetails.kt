package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The sponsored-placement data of a monetized product: the payload sent back with its events and
 * the impression id.
 */
@Parcelize
data class MonetizationDetails(
    val payload: String?,
    val impressionId: String?,
) : Parcelable
