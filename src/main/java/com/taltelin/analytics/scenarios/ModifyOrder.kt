/*
 * Holds one "modify order" analytics event as a read-only Parcelable value for
 * kotlinx.serialization, with every field nullable and null by default. componentName,
 * modificationType, deliveryService, fulfillmentMethod and dataClassification take their strings
 * from nested enums. orderId, products, ebtSubtotal, nonEbtSubtotal, paymentMethods and leadTime
 * are Any? values; each needs a contextual serializer for its runtime type and is parcelled as a
 * raw value. basketId is a plain string, and pageName is an AppPageName.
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
 * Behavioral analytics record "modify order".
 */
@Parcelize
@Serializable
data class ModifyOrder(
    val basketId: String? = null,
    val componentName: ComponentName? = null,
    val modificationType: ModificationType? = null,
    val orderId: @Contextual @RawValue Any? = null,
    val products: @Contextual @RawValue Any? = null,
    val dataClassification: DataClassification? = null,
    val deliveryService: DeliveryService? = null,
    val fulfillmentMethod: FulfillmentMethod? = null,
    val ebtSubtotal: @Contextual @RawValue Any? = null,
    val nonEbtSubtotal: @Contextual @RawValue Any? = null,
    val paymentMethods: @Contextual @RawValue Any? = null,
    val leadTime: @Contextual @RawValue Any? = null,
    val pageName: AppPageName? = null
) : ScenarioData, Parcelable, Validatable {
    override val scenarioName: String get() = "modify-order"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Never yields an error and does not use currentPath.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * The entry ModifyOrder shares the enclosing class name; from outside the class it is written
     * ModifyOrder.ComponentName.ModifyOrder.
     */
    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("modify order")
        ModifyOrder("modify order"),
        @SerialName("order details")
        OrderDetails("order details");

        override fun toString(): String = value
    }

    @Serializable
    enum class ModificationType(override val value: String) : Value {
        /**
         * modificationType accepts only these two texts when decoding.
         */
        @SerialName("update order")
        UpdateOrder("update order"),
        @SerialName("cancel order")
        CancelOrder("cancel order");

        override fun toString(): String = value
    }

    @Serializable
    enum class DeliveryService(override val value: String) : Value {
        @SerialName("instacartdelivery")
        Instacartdelivery("instacartdelivery"),
        @SerialName("ocado")
        Ocado("ocado"),
        /**
         * The entry name HomedeliveryShip_nuro keeps an underscore, while its SerialName and value
         * use spaces; the SerialName, not the entry name, is what gets encoded.
         */
        @SerialName("homedelivery ship nuro")
        HomedeliveryShip_nuro("homedelivery ship nuro"),
        /**
         * Decoding matches whole strings, so "homedelivery" and "homedelivery ship nuro" never
         * collide even though one begins with the other.
         */
        @SerialName("homedelivery")
        Homedelivery("homedelivery"),
        @SerialName("store")
        Store("store");

        override fun toString(): String = value
    }

    @Serializable
    enum class FulfillmentMethod(override val value: String) : Value {
        /**
         * This nested FulfillmentMethod is separate from the one in FulfillmentSelected, so the
         * extra "ship" entry here does not change what that record accepts.
         */
        @SerialName("ship")
        Ship("ship"),
        @SerialName("pickup")
        Pickup("pickup"),
        @SerialName("delivery")
        Delivery("delivery");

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

        /**
         * Returns value, which matches what serialization writes.
         */
        override fun toString(): String = value
    }
}
