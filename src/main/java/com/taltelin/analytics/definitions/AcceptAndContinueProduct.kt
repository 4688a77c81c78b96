/*
 * Holds the accept and continue product attributes as one Parcelable, serializable value. Only
 * pendingSubstitution, quantity and price are typed and must be supplied; every other field is an
 * untyped optional value that defaults to null. A non-null untyped value is written to a Parcel as
 * a raw value and serialized through a contextual serializer.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.scenarios.*
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The accept and continue product attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class AcceptAndContinueProduct(
    val deliveryEligible: @Contextual @RawValue Any? = null,
    val pendingSubstitution: Boolean,
    val quantity: Long,
    val pickupEligible: @Contextual @RawValue Any? = null,
    val priceChange: @Contextual @RawValue Any? = null,
    val productModalitySelected: @Contextual @RawValue Any? = null,
    val price: Double,
    val shipEligible: @Contextual @RawValue Any? = null,
    val promoPriceAvailable: @Contextual @RawValue Any? = null,
    val categoryId: @Contextual @RawValue Any? = null,
    val categoryNames: @Contextual @RawValue Any? = null,
    val name: @Contextual @RawValue Any? = null,
    val upc: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    /**
     * Returns an empty list for any path, so no field here ever produces a ValidationError,
     * whatever it holds.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
