/*
 * Models a "take-survey" analytics event. componentName is the only required field. The survey
 * name, page, feedback and data classification default to null and may be missing from decoded
 * input. surveyFeedback is untyped, so it goes through a contextual serializer and
 * Parcel.writeValue. SurveyFeedback lists the positive, negative and one- to five-star strings.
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
 * Behavioral analytics record "take survey".
 */
@Parcelize
@Serializable
data class TakeSurvey(
    val componentName: ComponentName,
    val surveyName: String? = null,
    val appPageName: AppPageName? = null,
    val surveyFeedback: @Contextual @RawValue Any? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    override val scenarioName: String get() = "take-survey"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list whatever currentPath is.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("boost leave feedback")
        BoostLeaveFeedback("boost leave feedback"),
        @SerialName("optup insights")
        OptupInsights("optup insights"),
        @SerialName("taltelin pay")
        TaltelinPay("taltelin pay"),
        @SerialName("order details")
        OrderDetails("order details");

        override fun toString(): String = value
    }

    @Serializable
    enum class SurveyFeedback(override val value: String) : Value {
        @SerialName("positive")
        Positive("positive"),
        @SerialName("negative")
        Negative("negative"),
        /**
         * Kotlin identifiers cannot start with a digit, hence the leading underscore; the encoded
         * text is still "1 star".
         */
        @SerialName("1 star")
        _1Star("1 star"),
        /**
         * From two upward the label is plural ("2 stars" against "1 star" above), so string
         * comparisons must match exactly.
         */
        @SerialName("2 stars")
        _2Stars("2 stars"),
        @SerialName("3 stars")
        _3Stars("3 stars"),
        @SerialName("4 stars")
        _4Stars("4 stars"),
        @SerialName("5 stars")
        _5Stars("5 stars");

        /**
         * Gives the spaced survey text, not the constant name.
         */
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
