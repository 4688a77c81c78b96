/*
 * Describes one "submit-form" analytics event as an immutable data class that
 * kotlinx.serialization can encode and Android can pass around as a Parcelable. Every constructor
 * property is optional and defaults to null, so SubmitForm() alone is valid, and decoding accepts
 * input that omits any field. The nested enums limit the component, comment reason and data
 * classification to fixed strings. appPageName is untyped, so it needs a contextual serializer at
 * runtime and a type Parcel.writeValue accepts.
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
 * Behavioral analytics record "submit form".
 */
@Parcelize
@Serializable
data class SubmitForm(
    val name: ComponentName? = null,
    val pageName: AppPageName? = null,
    val formName: String? = null,
    val actionName: String? = null,
    val totalSelected: Double? = null,
    val componentName: ComponentName? = null,
    val reasonForComment: ReasonForComment? = null,
    val appPageName: @Contextual @RawValue Any? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * This computed getter has no backing field and is not a constructor property, so neither
     * kotlinx.serialization nor Parcelize writes it.
     */
    override val scenarioName: String get() = "submit-form"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list for any currentPath, so no instance is ever reported as invalid.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Both name and componentName use this one enum type.
     */
    @Serializable
    enum class ComponentName(override val value: String) : Value {
        // Each @SerialName repeats the constructor string, so the encoded name and toString give
        // the same text. Without it, the constant name, such as CommentsForm, would be encoded
        // instead.
        @SerialName("gift cards and fuel savings calculator")
        GiftCardsAndFuelSavingsCalculator("gift cards and fuel savings calculator"),
        @SerialName("comments form")
        CommentsForm("comments form");

        override fun toString(): String = value
    }

    @Serializable
    enum class ReasonForComment(override val value: String) : Value {
        @SerialName("boost delivery range")
        BoostDeliveryRange("boost delivery range");

        override fun toString(): String = value
    }

    /**
     * This enum is nested in each class, so its type is separate from the identically named enums
     * of the other scenario classes.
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
