/*
 * Holds one failed customer request's category, description, endpoint, code and correlation id.
 * errorCategory is nullable yet has no default, so it must be passed explicitly when constructing,
 * even when it is null.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * One request the customer could not make.
 */
@Parcelize
@Serializable
data class UserConstraintErrorError(
    val errorCategory: String?,
    val errorDescription: String,
    val endpoint: String? = null,
    val errorCode: Long? = null,
    val correlationId: String? = null
) : Parcelable, Validatable {
    /**
     * Returns an empty list, so an empty errorDescription is accepted.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
