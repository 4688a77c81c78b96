/*
 * Describes a "display-alert" analytics event whose constructor parameters all default to null.
 * The alert message, type and component name are free-form strings. products is untyped, so it is
 * encoded through a contextual serializer for Any and parcelled by Parcel's generic value writer.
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
 * Behavioral analytics record "display alert".
 */
@Parcelize
@Serializable
data class DisplayAlert(
    val displayAlertMessage: String? = null,
    val displayAlertType: String? = null,
    val componentName: String? = null,
    val pageName: AppPageName? = null,
    val dataClassification: DataClassification? = null,
    val products: @Contextual @RawValue Any? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Not stored, so it never reaches encoded or parcelled output.
     */
    override val scenarioName: String get() = "display-alert"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns no errors, so displayAlertType accepts any text.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class DataClassification(override val value: String) : Value {
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),

        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),

        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        // Same text as @SerialName, so toString() matches the encoded value.
        override fun toString(): String = value
    }
}
