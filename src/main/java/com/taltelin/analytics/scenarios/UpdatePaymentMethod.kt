package com.taltelin.analytics.scenarios

import android.os.Parcelable
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.values.AppPageName
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This scenario is invoked when a user does any of the following actions:
 *
 * 1. Adds or removes a payment method
 * 2. Edits payment method information
 * 3. Deselects payment method selection
 * 4. Adds, changes or deletes a gift card
 * 5. Adds or edits a credit card
 * 6. Remove a payment method
 */
@Parcelize
@Serializable
data class UpdatePaymentMethod(

    /**
     * Name of component where the 'update-payment-method' Scenario is triggered from
     */
    val componentName: String,

    /**
     * Action performed by user to trigger the 'update-payment-method' Scenario
     */
    val updateType: UpdateType,

    /**
     * Payment method being operated on
     */
    val paymentMethod: PaymentMethod,

    /**
     * Did the user save a credit card
     */
    val savedCard: Boolean? = null,

    /**
     * Information that uniquely identifies the active page
     */
    val pageName: AppPageName? = null,

    /**
     * Classification of the data describing the user's data. Highly Private Linked Personal Information = Customer
     * Identifiers exist in the data as well as personal information. Highly Private Embedded Personal Information =
     * Customer Identifiers do not exist in the data, but can be reasonably uncovered by combining all other data.
     * Protected Health Information = Personal Identifiers exist in the data as well as Healthcare data.
     */
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {

    /**
     * Not written to the Parcel; the initializer sets it again after unparceling, so it always
     * holds this constant.
     */
    @IgnoredOnParcel
    override val scenarioName: String = "update-payment-method"

    /**
     * Kept in step with the scenario's published schema; bump it whenever fields or allowed values
     * change.
     */
    @IgnoredOnParcel
    override val schemaVersion: String = "1.1.4"

    @IgnoredOnParcel
    val usageContext: String = "update payment method"

    /**
     * Only componentName is checked, since the other fields are enums or optional. With
     * currentPath "event", a blank name yields the path "event.componentName". An empty list means
     * the scenario is valid.
     */
    override fun validate(currentPath: String): List<ValidationError> {
        val errors = mutableListOf<ValidationError>()
        // isBlank also rejects whitespace-only names such as "  ", not just the empty string.
        componentName.let { value ->
            if (value.isBlank()) {
                errors.add(ValidationError("${currentPath}.componentName", "componentName must not be blank"))
            }
        }
        return errors
    }

    /**
     * Each SerialName must equal its value so JSON output and toString agree. Renaming a constant
     * leaves the wire string unchanged.
     */
    @Serializable
    enum class UpdateType(override val value: String) : Value {

        @SerialName("add")
        Add("add"),

        @SerialName("delete")
        Delete("delete"),

        @SerialName("edit")
        Edit("edit"),

        @SerialName("deselect")
        Deselect("deselect"),

        @SerialName("remove")
        Remove("remove");

        /**
         * Returns the wire string, so string templates print "add" rather than "Add".
         */
        override fun toString(): String = this.value
    }

    @Serializable
    enum class PaymentMethod(override val value: String) : Value {

        @SerialName("chase pay")
        ChasePay("chase pay"),

        @SerialName("credit card")
        CreditCard("credit card"),

        @SerialName("gift card")
        GiftCard("gift card"),

        @SerialName("ebt")
        Ebt("ebt");

        override fun toString(): String = this.value
    }

    @Serializable
    enum class DataClassification(override val value: String) : Value {

        /**
         * Spaces and capitals are part of the wire value and must match exactly.
         */
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),

        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),

        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        override fun toString(): String = this.value
    }
}
