/*
 * Captures a "submit-order" analytics event. Only componentName and basketId have no default, so
 * both must be passed to the constructor; decoding input without either makes
 * kotlinx.serialization throw. Most other fields are untyped Any? marked @Contextual and
 * @RawValue. Serialization then needs a serializer registered in the active SerializersModule, and
 * Parcelize writes them with Parcel.writeValue, which fails at runtime for unsupported types. The
 * nested enums list accepted strings for component, delivery service, fulfillment method and data
 * classification.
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
 * Behavioral analytics record "submit order".
 */
@Parcelize
@Serializable
data class SubmitOrder(
    val componentName: ComponentName,
    val fulfillmentMethod: @Contextual @RawValue Any? = null,
    val orderId: @Contextual @RawValue Any? = null,
    val paymentMethods: @Contextual @RawValue Any? = null,
    val products: @Contextual @RawValue Any? = null,
    val salesTax: @Contextual @RawValue Any? = null,
    val isSplitShipment: @Contextual @RawValue Any? = null,
    val serviceFees: @Contextual @RawValue Any? = null,
    val basketId: String,
    val deliveryService: @Contextual @RawValue Any? = null,
    val leadTime: @Contextual @RawValue Any? = null,
    val pageName: @Contextual @RawValue Any? = null,
    val paymentMethodsAvailable: @Contextual @RawValue Any? = null,
    val promoCodes: @Contextual @RawValue Any? = null,
    val promoCodeSavings: @Contextual @RawValue Any? = null,
    val tipAmount: @Contextual @RawValue Any? = null,
    val totalCouponSavings: @Contextual @RawValue Any? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * The value is fixed per class and, with no backing field, is never part of the encoded or
     * parcelled data.
     */
    override val scenarioName: String get() = "submit-order"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Accepts every instance: the result is empty whatever currentPath holds.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * This enum has a single constant, so every order event carries the component "checkout step
     * 3".
     */
    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("checkout step 3")
        CheckoutStep3("checkout step 3");

        override fun toString(): String = value
    }

    /**
     * The deliveryService property is typed Any?, so it can hold one of these constants, but its
     * type does not restrict it to them.
     */
    @Serializable
    enum class DeliveryService(override val value: String) : Value {
        @SerialName("ocado")
        Ocado("ocado"),
        @SerialName("homedelivery ship nuro")
        HomedeliveryShip_nuro("homedelivery ship nuro"),
        @SerialName("instacartdelivery")
        Instacartdelivery("instacartdelivery"),
        @SerialName("homedelivery")
        Homedelivery("homedelivery"),
        @SerialName("store")
        Store("store");

        override fun toString(): String = value
    }

    /**
     * fulfillmentMethod is also Any?, so these three strings describe values the field may hold
     * rather than a limit on it.
     */
    @Serializable
    enum class FulfillmentMethod(override val value: String) : Value {
        @SerialName("delivery")
        Delivery("delivery"),
        @SerialName("pickup")
        Pickup("pickup"),
        @SerialName("ship")
        Ship("ship");

        override fun toString(): String = value
    }

    /**
     * These are the same three strings as in the sibling classes, but in a distinct type, so its
     * constants cannot be passed to another class's constructor.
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
