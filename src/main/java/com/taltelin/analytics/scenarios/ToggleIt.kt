/*
 * Represents a "toggle-it" analytics event. Every field is optional and defaults to null, so
 * ToggleIt() alone is a valid instance. componentName and viewName are free text, while
 * toggledState is limited to the five ToggledState strings. value3 is untyped:
 * kotlinx.serialization needs a contextual serializer for it, and Parcelize needs a type
 * Parcel.writeValue accepts.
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
 * Behavioral analytics record "toggle it".
 */
@Parcelize
@Serializable
data class ToggleIt(
    val componentName: String? = null,
    val toggledState: ToggledState? = null,
    val position: Long? = null,
    val value3: @Contextual @RawValue Any? = null,
    val viewName: String? = null,
    val pageName: AppPageName? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Not encoded, because the getter has no backing field; every instance reports "toggle-it".
     */
    override val scenarioName: String get() = "toggle-it"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Every instance passes: the returned list is always empty.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * One set holds the slider control, the increment and decrement directions and the open and
     * closed states, and toggledState takes at most one of them.
     */
    @Serializable
    enum class ToggledState(override val value: String) : Value {
        @SerialName("slider")
        Slider("slider"),
        @SerialName("decrement")
        Decrement("decrement"),
        @SerialName("increment")
        Increment("increment"),
        @SerialName("open")
        Open("open"),
        @SerialName("closed")
        Closed("closed");

        // Returns the lower-case wire string, such as "closed".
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
