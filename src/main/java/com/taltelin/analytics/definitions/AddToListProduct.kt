/*
 * Holds the attributes of adding a product to a list, with listInput giving its ListInput source.
 * listInput, both category lists, productId, the flags and the two counts have no default and must
 * be given. The untyped Any? fields and the nested Monetization and Personalization default to
 * null. Non-null untyped values are parceled as raw values and need a contextual serializer for
 * Any registered in the serializers module when encoded.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.scenarios.*
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The add to list product attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class AddToListProduct(
    val listInput: ListInput,
    val categoryIds: List<@RawValue @Contextual Any?>,
    val categoryNames: List<@RawValue @Contextual Any?>,
    val productName: @Contextual @RawValue Any? = null,
    val eligibleForDelivery: @Contextual @RawValue Any? = null,
    val productRegularPrice: @Contextual @RawValue Any? = null,
    val personalizedResults: Boolean,
    val recommendationEnabled: @Contextual @RawValue Any? = null,
    val productId: String,
    val itemReferenceId: @Contextual @RawValue Any? = null,
    val sponsored: @Contextual @RawValue Any? = null,
    val pznRecommendationEnabled: Boolean,
    val pznTileType: @Contextual @RawValue Any? = null,
    val productsAddedToShoppingListCount: Int,
    val monetization: Monetization? = null,
    val topProductCount: Int,
    val pznDetails: Personalization? = null,
    val eligibleForPickup: @Contextual @RawValue Any? = null,
    val pickupPrice: @Contextual @RawValue Any? = null,
    val sellerName: @Contextual @RawValue Any? = null,
    val promoPriceInCartPurchased: @Contextual @RawValue Any? = null,
    val eligibleForShipping: @Contextual @RawValue Any? = null,
    val shipPrice: @Contextual @RawValue Any? = null,
    val productActualCMBPrice: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    /**
     * Reports nothing for any path; the nested monetization and pznDetails are not validated from
     * here either.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Each constant's SerialName equals its value, so the JSON text matches what toString and
     * Value give, for example "weekly ad" for WeeklyAd.
     */
    @Serializable
    enum class ListInput(override val value: String) : Value {
        @SerialName("product")
        Product("product"),
        @SerialName("weekly ad")
        WeeklyAd("weekly ad"),
        @SerialName("freeform")
        Freeform("freeform");

        override fun toString(): String = value
    }
}
