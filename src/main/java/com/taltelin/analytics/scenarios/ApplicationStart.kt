/*
 * Models an application-start analytics scenario holding a page name and an optional data
 * classification. It can be serialized with kotlinx.serialization and passed through Android
 * parcels, and its scenario name and schema version are fixed.
 */
package com.taltelin.analytics.scenarios

import android.os.Parcelable
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.values.AppPageName
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ApplicationStart (
    val pageName: AppPageName,

    val dataClassification: DataClassification? =  null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Ignores currentPath and returns no errors, so validation always passes.
     */
    override fun validate(currentPath: String) = emptyList<ValidationError>()

    @Suppress("EnumEntryName")
    @Serializable
    enum class DataClassification(override val value: String) : Value {
        // Each SerialName equals its value, so the serialized name and toString output match.
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),
        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),
        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        override fun toString(): String = value
    }

    /**
     * Set in the class body, so every instance gets the same value and callers cannot override it.
     */
    override val scenarioName: String = "application-start"
    override val schemaVersion: String = "1.1.1"
}
