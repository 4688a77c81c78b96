/*
 * Models the start-checkout analytics event as an immutable record. Only value1, a Long, and
 * basketId, a String, are required. Four other values are Any? with null defaults, and
 * dataClassification is optional. Parcelize and kotlinx.serialization derive their encodings from
 * these properties, and the Any? ones need a contextual serializer for Any and types that
 * Parcel.writeValue supports. Unlike most records here, no page name is part of it. The scenario
 * name and version are fixed getters, and validation accepts every record.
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
 * Behavioral analytics record "start checkout".
 */
@Parcelize
@Serializable
data class StartCheckout(
    val value0: @Contextual @RawValue Any? = null,
    val value1: Long,
    val value2: @Contextual @RawValue Any? = null,
    val value3: @Contextual @RawValue Any? = null,
    val basketId: String,
    val value5: @Contextual @RawValue Any? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Not backed by a field, so two records with equal constructor values are equal whatever this
     * returns.
     */
    override val scenarioName: String get() = "start-checkout"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list; nothing checks that basketId is non-empty or that value1 is in any
     * range.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * No constructor property has this type, so these five strings are not enforced anywhere in
     * this record. If one is placed in an Any? field, it encodes through the contextual
     * serializer.
     */
    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("delivery cart")
        DeliveryCart("delivery cart"),
        @SerialName("ship cart")
        ShipCart("ship cart"),
        @SerialName("pickup cart")
        PickupCart("pickup cart"),
        @SerialName("address book")
        AddressBook("address book"),
        @SerialName("stores")
        Stores("stores");

        override fun toString(): String = value
    }

    /**
     * The one enum-typed property; decoding rejects any string other than these three, and a
     * missing field gives null.
     */
    @Serializable
    enum class DataClassification(override val value: String) : Value {
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),

        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),

        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        /**
         * Matches the encoded text.
         */
        override fun toString(): String = value
    }
}
