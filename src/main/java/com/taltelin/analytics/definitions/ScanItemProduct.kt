/*
 * Carries the attributes of a scanned product for an analytics record, every one optional and
 * untyped. Each of the sixteen properties is Any? with a default of null. @Contextual makes
 * kotlinx.serialization look its serializer up at runtime from the serializers module, and
 * @RawValue makes Parcelize write it with Parcel.writeValue, so any value passed in must have a
 * runtime type both can handle. Calling the constructor with no arguments yields an all-null
 * instance.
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
 * The scan item product attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class ScanItemProduct(
    val numCoupons: @Contextual @RawValue Any? = null,
    val isDeliveryAvailable: @Contextual @RawValue Any? = null,
    val isPickupAvailable: @Contextual @RawValue Any? = null,
    val isShippingAvailable: @Contextual @RawValue Any? = null,
    val megaEvent: @Contextual @RawValue Any? = null,
    val promoPriceAvailable: @Contextual @RawValue Any? = null,
    val itemWeightNeeded: @Contextual @RawValue Any? = null,
    val categoryCode: @Contextual @RawValue Any? = null,
    val categoryDescription: @Contextual @RawValue Any? = null,
    val name: @Contextual @RawValue Any? = null,
    val upc: @Contextual @RawValue Any? = null,
    val deliveryPrice: @Contextual @RawValue Any? = null,
    val pickupPrice: @Contextual @RawValue Any? = null,
    val shipPrice: @Contextual @RawValue Any? = null,
    val megaEventDetails: @Contextual @RawValue Any? = null,
    val monetization: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    /**
     * Returns an empty list whatever the fields hold, including all nulls, so no field is checked.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
