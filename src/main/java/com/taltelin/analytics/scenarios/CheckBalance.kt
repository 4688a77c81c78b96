/*
 * Carries a "check-balance" analytics event that kotlinx.serialization can encode and Parcelize
 * can write to a Parcel. Only componentName has no default. pageName, usedTool and
 * dataClassification are typed and may be null, while value1 and onPage are untyped. Those two go
 * through a contextual serializer and Parcel's generic value writer, so their runtime type must
 * suit both.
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
 * Behavioral analytics record "check balance".
 */
@Parcelize
@Serializable
data class CheckBalance(
    val componentName: ComponentName,
    val value1: @Contextual @RawValue Any? = null,
    val pageName: AppPageName? = null,
    val onPage: @Contextual @RawValue Any? = null,
    val usedTool: ToolValue? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    override val scenarioName: String get() = "check-balance"

    /**
     * Fixed text returned by a getter with no backing field, so it is not part of the encoded
     * fields.
     */
    override val schemaVersion: String get() = "1.0.0"

    /**
     * Always returns an empty list, so any combination of field values passes.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class ComponentName(override val value: String) : Value {
        // Decoding maps text to a constant by exact serial name; with default settings, any other
        // text makes decoding throw.
        @SerialName("gift card balance")
        GiftCardBalance("gift card balance"),
        @SerialName("ebt card balance")
        EbtCardBalance("ebt card balance");

        override fun toString(): String = value
    }

    @Serializable
    enum class ToolValue(override val value: String) : Value {
        /**
         * Holds the allowed usedTool values; a null usedTool equals the default, so default
         * encoder settings omit it.
         */
        @SerialName("scan")
        Scan("scan"),
        @SerialName("manual")
        Manual("manual");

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
