/*
 * Defines the "add all to cart 2" analytics scenario; basketId is its only required property and
 * the rest default to null. It holds both componentname (String?) and componentName (Any?), two
 * distinct properties whose serialized names differ only in case. It also holds plural products
 * and coupons alongside singular product and coupon, all typed Any?, while successful and failure
 * carry counts as Long?.
 */
package com.taltelin.analytics.scenarios

import android.os.Parcelable
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.definitions.*
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Behavioral analytics record "add all to cart 2".
 */
@Parcelize
@Serializable
data class AddAllToCart2(
    val componentname: String? = null,
    val basketId: String,
    val ineligibleItemCount: Long? = null,
    val itemCount: Long? = null,
    val pageName: @Contextual @RawValue Any? = null,
    val products: @Contextual @RawValue Any? = null,
    val coupons: @Contextual @RawValue Any? = null,
    val componentName: @Contextual @RawValue Any? = null,
    val product: @Contextual @RawValue Any? = null,
    val coupon: @Contextual @RawValue Any? = null,
    val successful: Long? = null,
    val failure: Long? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Returns "add-all-to-cart-2" for every instance; the trailing 2 distinguishes it from
     * AddAllToCart1.
     */
    override val scenarioName: String get() = "add-all-to-cart-2"

    /**
     * Fixed at "1.0.0".
     */
    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list, even for a blank basketId.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class DataClassification(override val value: String) : Value {
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),

        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),

        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        // Returns value, e.g. "Highly Private Linked Personal Information".
        override fun toString(): String = value
    }
}
