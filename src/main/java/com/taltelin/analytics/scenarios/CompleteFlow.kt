/*
 * Describes a "complete-flow" analytics event whose constructor parameters all default to null, so
 * CompleteFlow() is a valid instance. products is a typed list of CompleteFlowProduct. Payment,
 * fulfillment and delivery choices are limited to their nested enums, so with default settings
 * kotlinx.serialization rejects any other text for them when decoding. No field here needs
 * raw-value handling when Parcelize writes it.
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
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Behavioral analytics record "complete flow".
 */
@Parcelize
@Serializable
data class CompleteFlow(
    val flowStepDescription: String? = null,
    val appPageName: AppPageName? = null,
    val forceComplete: Boolean? = null,
    val customVar6: Long? = null,
    val paymentMethod: PaymentMethod? = null,
    val products: List<CompleteFlowProduct>? = null,
    val fulfillmentMethod: FulfillmentMethod? = null,
    val deliveryService: DeliveryService? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    override val scenarioName: String get() = "complete-flow"

    /**
     * A getter with no backing field, so it is excluded from encoded and parcelled data.
     */
    override val schemaVersion: String get() = "1.0.0"

    /**
     * Yields an empty list for every path, so any combination of fields is accepted.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class PumpSelMeth(override val value: String) : Value {
        @SerialName("nfc")
        Nfc("nfc"),
        @SerialName("manual")
        Manual("manual");

        override fun toString(): String = value
    }

    @Serializable
    enum class DeliveryService(override val value: String) : Value {
        /**
         * Each enum type decodes on its own, so the text "pickup" becomes this constant for
         * deliveryService and FulfillmentMethod.Pickup for fulfillmentMethod.
         */
        @SerialName("pickup")
        Pickup("pickup"),
        @SerialName("taltelin delivery")
        TaltelinDelivery("taltelin delivery"),
        @SerialName("instacartdelivery")
        Instacartdelivery("instacartdelivery");

        override fun toString(): String = value
    }

    @Serializable
    enum class FulfillmentMethod(override val value: String) : Value {
        @SerialName("pickup")
        Pickup("pickup"),
        @SerialName("delivery")
        Delivery("delivery");

        override fun toString(): String = value
    }

    @Serializable
    enum class PaymentMethod(override val value: String) : Value {
        /**
         * Only "credit card" and "pay at kiosk" decode into paymentMethod; with default settings,
         * other text throws.
         */
        @SerialName("credit card")
        CreditCard("credit card"),
        @SerialName("pay at kiosk")
        PayAtKiosk("pay at kiosk");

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
