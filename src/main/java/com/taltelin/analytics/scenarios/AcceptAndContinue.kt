/*
 * Defines the "accept and continue" analytics scenario: a ScenarioData payload that identifies
 * itself by a fixed scenario name and schema version, plus its fields and string-backed enums.
 * componentName is the only required property; pageName, the data classification and the product
 * list are optional and default to null. As a data class, two records with equal fields are equal,
 * and copy can change a single field.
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
 * Behavioral analytics record "accept and continue".
 */
@Parcelize
@Serializable
data class AcceptAndContinue(
    val componentName: ComponentName,
    val linkedAccount: Boolean? = null,
    val pageName: AppPageName? = null,
    val dataClassification: DataClassification? = null,
    val products: List<AcceptAndContinueProduct>? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * A getter that returns a constant, so every instance reports "accept-and-continue" whatever
     * its fields hold. It has no backing field, so it is neither serialized, parcelled nor part of
     * equals.
     */
    override val scenarioName: String get() = "accept-and-continue"

    /**
     * Fixed at "1.0.0" for every instance; like scenarioName it has no backing field.
     */
    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list whatever the fields hold.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("boost confirm enrollment")
        BoostConfirmEnrollment("boost confirm enrollment"),
        @SerialName("instacart account")
        InstacartAccount("instacart account"),
        @SerialName("price change")
        PriceChange("price change");

        override fun toString(): String = value
    }

    /**
     * Sensitivity labels that may be attached; dataClassification defaults to null when none is
     * given.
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
