/*
 * Holds one "espot click" analytics event as a read-only Parcelable value that
 * kotlinx.serialization can encode. Every field is nullable and defaults to null, so a caller may
 * set only the ones it knows, and decoding accepts input that lacks any of them. componentName,
 * componentDetails and toaDetails are free strings, while usageContext and dataClassification are
 * limited to the nested enums.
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
 * Behavioral analytics record "espot click".
 */
@Parcelize
@Serializable
data class EspotClick(
    val componentName: String? = null,
    val pageName: AppPageName? = null,
    val position: Long? = null,
    val monetization: EspotClickMonetization? = null,
    val usageContext: UsageContext? = null,
    val dataClassification: DataClassification? = null,
    val componentDetails: String? = null,
    val toaDetails: String? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Lowercase words joined by hyphens; as a getter with no backing field, it is never among the
     * encoded fields.
     */
    override val scenarioName: String get() = "espot-click"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * No rules are applied, so the result is empty for any field values and any currentPath.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class UsageContext(override val value: String) : Value {
        // An encoded usageContext string that matches none of these SerialNames fails to decode.
        // The entry EspotClick shares its name with the enclosing class but is
        // UsageContext.EspotClick.
        @SerialName("start my cart")
        StartMyCart("start my cart"),
        @SerialName("start my list")
        StartMyList("start my list"),
        @SerialName("espot click")
        EspotClick("espot click");

        // Returns the same text that serialization writes, e.g. "start my list" for StartMyList.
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
