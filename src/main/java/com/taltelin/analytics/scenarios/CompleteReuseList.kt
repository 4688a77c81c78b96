/*
 * Holds a "complete-reuse-list" analytics event whose constructor parameters all default to null.
 * Most fields are typed by nested enums, several of which have a single constant, so when present
 * those fields can only take that one text. completeReuseToolType picks among three list tool
 * actions. Every field is concretely typed, so kotlinx.serialization and Parcelize handle it with
 * no contextual or raw-value support.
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
 * Behavioral analytics record "complete reuse list".
 */
@Parcelize
@Serializable
data class CompleteReuseList(
    val value: String? = null,
    val componentName: ComponentName? = null,
    val usageContext: UsageContext? = null,
    val pageName: AppPageName? = null,
    val completeReuseToolType: ListToolValue? = null,
    val myAction: MyAction? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * A getter without a backing field, so this text is never encoded as a field.
     */
    override val scenarioName: String get() = "complete-reuse-list"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list for any path, so every combination of nulls and constants passes.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class ComponentName(override val value: String) : Value {
        // The one constant, so a non-null componentName always encodes as "list details".
        @SerialName("list details")
        ListDetails("list details");

        override fun toString(): String = value
    }

    @Serializable
    enum class ScenarioName(override val value: String) : Value {
        @SerialName("complete reuse list")
        CompleteReuseList("complete reuse list");

        override fun toString(): String = value
    }

    @Serializable
    enum class UsageContext(override val value: String) : Value {
        /**
         * usageContext and myAction each accept only this text when decoded; with default
         * settings, anything else throws.
         */
        @SerialName("complete reuse list")
        CompleteReuseList("complete reuse list");

        override fun toString(): String = value
    }

    @Serializable
    enum class ListToolValue(override val value: String) : Value {
        /**
         * Decoding maps completeReuseToolType by exact serial name, and toString() on the constant
         * returns that same text.
         */
        @SerialName("list uncheck all")
        ListUncheckAll("list uncheck all"),
        @SerialName("list complete list")
        ListCompleteList("list complete list"),
        @SerialName("list check final item")
        ListCheckFinalItem("list check final item");

        override fun toString(): String = value
    }

    @Serializable
    enum class MyAction(override val value: String) : Value {
        @SerialName("complete reuse list")
        CompleteReuseList("complete reuse list");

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
