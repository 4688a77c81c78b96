/*
 * Carries a kpm flag and an optional placement ID, parcelable and serializable with kotlinx.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CouponMonetization(
    val kpm: Boolean,
    val placementID: String? = null
) : Parcelable, Validatable {

    /**
     * Returns an empty list for any currentPath, so validation never reports errors here.
     */
    override fun validate(currentPath: String): List<ValidationError> {
        return listOf<ValidationError>()
    }
}
