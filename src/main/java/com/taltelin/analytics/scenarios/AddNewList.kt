/*
 * Defines the "add new list" analytics scenario for creating a list. componentName is required and
 * says which component emitted the record. pageName and appPageName are both AppPageName?, and
 * quickList (Any?) sits beside the typed quickListInteraction, which says how the list was
 * created. Everything except componentName defaults to null, and validate accepts any combination
 * of these fields.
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
 * Behavioral analytics record "add new list".
 */
@Parcelize
@Serializable
data class AddNewList(
    val componentName: ComponentName,
    val pageName: AppPageName? = null,
    val quickList: @Contextual @RawValue Any? = null,
    val appPageName: AppPageName? = null,
    val quickListInteraction: QuickList? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Fixed to "add-new-list" for every instance, with no backing field.
     */
    override val scenarioName: String get() = "add-new-list"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list, so setting both quickList and quickListInteraction, or neither, is
     * accepted.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Two components, encoded as "wayfinder pick your list" and "list details".
     */
    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("wayfinder pick your list")
        WayfinderPickYourList("wayfinder pick your list"),
        @SerialName("list details")
        ListDetails("list details");

        override fun toString(): String = value
    }

    @Serializable
    enum class QuickList(override val value: String) : Value {
        @SerialName("create list from cart")
        CreateListFromCart("create list from cart"),
        @SerialName("create new list")
        CreateNewList("create new list"),
        @SerialName("create list via duplication")
        CreateListViaDuplication("create list via duplication");

        override fun toString(): String = value
    }

    /**
     * Optional sensitivity label for the record, one of three fixed phrases.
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
         * Returns value, so string templates emit the phrase rather than the constant name.
         */
        override fun toString(): String = value
    }
}
