/*
 * Holds one "fulfillment selected" analytics event as a read-only Parcelable value for
 * kotlinx.serialization. basketId, componentName, value2, sameDayFlag, value4,
 * fulfillmentTimeSlot, value6, value8, value9 and pageName have no default, so decoding fails when
 * one of them is missing. value7, value10, dataClassification and deliveryService default to null.
 * value10 is an Any? that is encoded through a contextual serializer and parcelled as a raw value.
 * value2 takes its strings from the nested FulfillmentMethod.
 */
package com.taltelin.analytics.scenarios

import android.os.Parcelable
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.definitions.*
import com.taltelin.analytics.values.AppPageName
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Behavioral analytics record "fulfillment selected".
 */
@Parcelize
@Serializable
data class FulfillmentSelected(
    val basketId: String,
    val componentName: ComponentName,
    val value2: FulfillmentMethod,
    val sameDayFlag: Boolean,
    val value4: Double,
    val fulfillmentTimeSlot: String,
    val value6: Long,
    val value7: Long? = null,
    val value8: Long,
    val value9: Long,
    val value10: @Contextual @RawValue Any? = null,
    val pageName: AppPageName,
    val dataClassification: DataClassification? = null,
    val deliveryService: DeliveryService? = null
) : ScenarioData, Parcelable, Validatable {
    override val scenarioName: String get() = "fulfillment-selected"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list for every instance; currentPath has no effect.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class DeliveryService(override val value: String) : Value {
        // Each SerialName here is a single lowercase word with no spaces, unlike the other enums
        // in this record, so decoding needs that exact form.
        @SerialName("instacartdelivery")
        Instacartdelivery("instacartdelivery"),
        @SerialName("homedelivery")
        Homedelivery("homedelivery");

        override fun toString(): String = value
    }

    @Serializable
    enum class ComponentName(override val value: String) : Value {
        /**
         * Because there is a single entry, an encoded componentName other than "checkout step 1"
         * fails to decode.
         */
        @SerialName("checkout step 1")
        CheckoutStep1("checkout step 1");

        override fun toString(): String = value
    }

    @Serializable
    enum class FulfillmentMethod(override val value: String) : Value {
        /**
         * These two entries are the only values that value2 can take.
         */
        @SerialName("delivery")
        Delivery("delivery"),
        @SerialName("pickup")
        Pickup("pickup");

        override fun toString(): String = value
    }

    @Serializable
    enum class DataClassification(override val value: String) : Value {
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),

        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),

        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        override fun toString(): String = value
    }
}
