/*
 * Models the select-date analytics event as an immutable record with a time-slot string, three
 * required Long values, a same-day flag and several optional or loosely typed values. Unlike most
 * records here, dataClassification is required. Parcelize and kotlinx.serialization generate their
 * encodings from the constructor. The two Any? fields need a contextual serializer for Any and
 * must hold types that Parcel.writeValue can write. The nested enums map each constant to one
 * lowercase string that is used both as its serial name and as its toString output.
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
 * Behavioral analytics record "select date".
 */
@Parcelize
@Serializable
data class SelectDate(
    val componentName: ComponentName,
    val fulfillmentTimeSlot: String,
    val value2: Long,
    val isSameDay: Boolean,
    val value4: @Contextual @RawValue Any? = null,
    val value5: Long,
    val value6: Long,
    val value7: @Contextual @RawValue Any? = null,
    val dataClassification: DataClassification,
    val deliveryService: DeliveryService? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Has no backing field, so "select-date" stays out of the record's serialized fields and its
     * equality.
     */
    override val scenarioName: String get() = "select-date"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Accepts every instance; nothing here checks the Long values or the time-slot string.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Typed for the optional deliveryService, so decoding accepts only these four strings or a
     * missing field, which becomes null.
     */
    @Serializable
    enum class DeliveryService(override val value: String) : Value {
        @SerialName("instacartdelivery")
        Instacartdelivery("instacartdelivery"),
        @SerialName("homedelivery ship nuro")
        HomedeliveryShip_nuro("homedelivery ship nuro"),
        @SerialName("ocado")
        Ocado("ocado"),
        @SerialName("homedelivery")
        Homedelivery("homedelivery");

        // The constant name and the string differ in form (HomedeliveryShip_nuro prints
        // "homedelivery ship nuro"), so call sites should compare value rather than name.
        override fun toString(): String = value
    }

    /**
     * componentName is required and this enum has one constant, so every decoded record carries
     * "checkout step 1".
     */
    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("checkout step 1")
        CheckoutStep1("checkout step 1");

        override fun toString(): String = value
    }

    @Serializable
    enum class FulfillmentMethod(override val value: String) : Value {
        @SerialName("pickup")
        Pickup("pickup"),
        @SerialName("delivery")
        Delivery("delivery"),
        @SerialName("ship")
        Ship("ship");

        override fun toString(): String = value
    }

    /**
     * Required here with no default, so decoding fails if the field is absent, and every
     * constructor call must pass a constant.
     */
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
