/*
 * Records a "continue-checkout" analytics event that is serializable with kotlinx.serialization
 * and parcelable by Parcelize. componentName and basketId are required. The three item counts and
 * deliveryInstructions are nullable but have no defaults, so each must be passed to the
 * constructor, even as null, and with default decoding settings must appear in the input. The
 * remaining untyped fields rely on a contextual serializer registered for Any and on Parcel's
 * generic value writer.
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
 * Behavioral analytics record "continue checkout".
 */
@Parcelize
@Serializable
data class ContinueCheckout(
    val componentName: ComponentName,
    val fulfillmentMethod: @Contextual @RawValue Any? = null,
    val pageName: @Contextual @RawValue Any? = null,
    val basketId: String,
    val numberOfAvailableItems: Double?,
    val numberOfUnavailableItems: Double?,
    val numberOfExcludedItems: Double?,
    val disclaimer: @Contextual @RawValue Any? = null,
    val smsOptIn: @Contextual @RawValue Any? = null,
    val contactlessIndicator: @Contextual @RawValue Any? = null,
    val deliveryInstructions: Boolean?,
    val products: @Contextual @RawValue Any? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Computed on read and never stored, so it is not encoded.
     */
    override val scenarioName: String get() = "continue-checkout"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list, so negative or fractional item counts are accepted.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class ComponentName(override val value: String) : Value {
        // Sole constant, so "checkout step 1" is the only componentName text that decoding
        // accepts.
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
