/*
 * Models a "view-order-details" event. orderStatus and packageCount are required; every other
 * field defaults to null. viewOrderDetailsComponent is the only untyped field and needs a
 * contextual serializer and Parcel.writeValue support. fulfillmentMethod and modalityType share
 * the FulfillmentMethod enum. appPageName and destinationPage both use AppPageName, so each pair
 * can hold different values of one type.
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
 * Behavioral analytics record "view order details".
 */
@Parcelize
@Serializable
data class ViewOrderDetails(
    val viewOrderDetailsComponent: @Contextual @RawValue Any? = null,
    val fulfillmentMethod: FulfillmentMethod? = null,
    val orderStatus: OrderStatus,
    val isModifiable: Boolean? = null,
    val packageCount: Long,
    val appPageName: AppPageName? = null,
    val componentName: ComponentName? = null,
    val modalityType: FulfillmentMethod? = null,
    val isChatEligible: Boolean? = null,
    val destinationPage: AppPageName? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Fixed per class; with no backing field, it is not written when encoding.
     */
    override val scenarioName: String get() = "view-order-details"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list, whatever currentPath holds.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * These five strings serve both fulfillmentMethod and modalityType. The set holds "in store"
     * and "fuel center" besides the three in SubmitOrder.FulfillmentMethod, but the two enums are
     * separate types and cannot be assigned to each other.
     */
    @Serializable
    enum class FulfillmentMethod(override val value: String) : Value {
        @SerialName("delivery")
        Delivery("delivery"),
        @SerialName("ship")
        Ship("ship"),
        @SerialName("in store")
        InStore("in store"),
        @SerialName("fuel center")
        FuelCenter("fuel center"),
        @SerialName("pickup")
        Pickup("pickup");

        override fun toString(): String = value
    }

    /**
     * orderStatus has no default, so decoded input that lacks it, or holds a string other than
     * these three, makes kotlinx.serialization throw.
     */
    @Serializable
    enum class OrderStatus(override val value: String) : Value {
        @SerialName("pending")
        Pending("pending"),
        @SerialName("canceled")
        Canceled("canceled"),
        @SerialName("complete")
        Complete("complete");

        override fun toString(): String = value
    }

    /**
     * With one constant, componentName is either null or "exchange details".
     */
    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("exchange details")
        ExchangeDetails("exchange details");

        override fun toString(): String = value
    }

    /**
     * This enum is distinct from the identically named enums of the other scenario classes.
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
