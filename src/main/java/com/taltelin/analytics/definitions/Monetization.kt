/*
 * Describes the paid placement behind an item through three optional strings, all null by default.
 * validate reports nothing for any path.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * The paid placement that showed an item.
 */
@Parcelize
@Serializable
data class Monetization(
    val impressionID: String? = null,
    val monetizationPayload: String? = null,
    val placementId: String? = null
) : Parcelable, Validatable {
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
