/*
 * Models the submit-feedback analytics event as an immutable record of two optional enums, a data
 * classification and a thumbs up or down value. Both default to null, so SubmitFeedback() is a
 * valid record that carries neither. Parcelize and kotlinx.serialization derive their encodings
 * from these two properties only. The scenario name and version are constant getters, and
 * validation accepts every record.
 */
package com.taltelin.analytics.scenarios

import android.os.Parcelable
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.definitions.*
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Behavioral analytics record "submit feedback".
 */
@Parcelize
@Serializable
data class SubmitFeedback(
    val dataClassification: DataClassification? = null,
    val toolValue: ToolValue? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Not a constructor property, so it is never part of the encoded or parceled data.
     */
    override val scenarioName: String get() = "submit-feedback"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Empty for any path, so a record with both fields null passes.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * The type of toolValue. Decoding accepts "thumbs up", "thumbs down" or a missing field, which
     * gives null; other strings fail.
     */
    @Serializable
    enum class ToolValue(override val value: String) : Value {
        @SerialName("thumbs up")
        ThumbsUp("thumbs up"),
        @SerialName("thumbs down")
        ThumbsDown("thumbs down");

        override fun toString(): String = value
    }

    /**
     * Each constant's serial name matches its value, so renaming a constant in code does not
     * change what is encoded.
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
         * Returns value, keeping printed and encoded text the same.
         */
        override fun toString(): String = value
    }
}
