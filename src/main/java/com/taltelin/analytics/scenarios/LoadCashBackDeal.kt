/*
 * Holds one "load cash back deal" analytics event as a read-only Parcelable value for
 * kotlinx.serialization. value0 is a required list whose elements are Any? values; each element
 * needs a contextual serializer for its runtime type and is parcelled as a raw value. value1 and
 * value2 are single values of the same kind with null defaults. pageName is required, and
 * dataClassification defaults to null.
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
 * Behavioral analytics record "load cash back deal".
 */
@Parcelize
@Serializable
data class LoadCashBackDeal(
    val value0: List<@RawValue @Contextual Any?>,
    val value1: @Contextual @RawValue Any? = null,
    val value2: @Contextual @RawValue Any? = null,
    val pageName: AppPageName,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    override val scenarioName: String get() = "load-cash-back-deal"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * No rule is checked, so the result is always empty and currentPath is ignored.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class DataClassification(override val value: String) : Value {
        // Decoding compares the encoded string with these names exactly, spaces and capitals
        // included.
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),

        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),

        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        override fun toString(): String = value
    }
}
