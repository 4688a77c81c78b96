/*
 * Describes a service error shown to the customer. Only errorDescription is required and non-null;
 * errorCategory, endpoint and errorCode may be null but must still be passed, unlike
 * correlationId.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * One service error shown to the customer.
 */
@Parcelize
@Serializable
data class CustomerFacingServiceErrorError(
    val errorCategory: String?,
    val errorDescription: String,
    val endpoint: String?,
    val errorCode: Long?,
    val correlationId: String? = null
) : Parcelable, Validatable {
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
