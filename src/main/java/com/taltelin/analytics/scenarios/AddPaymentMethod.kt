/*
 * Defines the "add payment method" analytics scenario. componentName must be given and has one
 * possible value, MyWallet. paymentMethod and appPageName are Any? defaulting to null, serialized
 * contextually and parcelled with writeValue, and dataClassification is an optional label.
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
 * Behavioral analytics record "add payment method".
 */
@Parcelize
@Serializable
data class AddPaymentMethod(
    val componentName: ComponentName,
    val paymentMethod: @Contextual @RawValue Any? = null,
    val appPageName: @Contextual @RawValue Any? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Fixed to "add-payment-method"; it is not serialized because it has no backing field.
     */
    override val scenarioName: String get() = "add-payment-method"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list for every instance.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Has a single constant, so every record carries "my wallet" as its componentName.
     */
    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("my wallet")
        MyWallet("my wallet");

        override fun toString(): String = value
    }

    /**
     * Candidate values for paymentMethod, e.g. GiftCard encodes as "gift card". Because that
     * property is Any?, its type does not require one of these constants.
     */
    @Serializable
    enum class PaymentMethod(override val value: String) : Value {
        @SerialName("credit card")
        CreditCard("credit card"),
        @SerialName("gift card")
        GiftCard("gift card"),
        @SerialName("chase pay")
        ChasePay("chase pay");

        override fun toString(): String = value
    }

    /**
     * Optional sensitivity label, one of three phrases.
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
         * Returns value instead of the constant name.
         */
        override fun toString(): String = value
    }
}
