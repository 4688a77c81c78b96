/*
 * Captures a "view-info" event in which every field is optional, so ViewInfo() alone is a valid
 * instance. ComponentName and InfoViewed limit those two fields to fixed strings. No field is
 * untyped, so encoding needs no contextual serializer. product is a nullable list, so null and an
 * empty list remain different values.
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
 * Behavioral analytics record "view info".
 */
@Parcelize
@Serializable
data class ViewInfo(
    val componentName: ComponentName? = null,
    val infoViewed: InfoViewed? = null,
    val basketId: String? = null,
    val page: AppPageName? = null,
    val product: List<Product>? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    override val scenarioName: String get() = "view-info"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Nothing is checked: the list is empty for every instance.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * "optup insights" also appears in TakeSurvey.ComponentName, but the two enums are unrelated
     * types.
     */
    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("optup insights")
        OptupInsights("optup insights"),
        @SerialName("product details")
        ProductDetails("product details");

        override fun toString(): String = value
    }

    /**
     * There are four accepted strings; for example SellerShippingAndReturn encodes as "seller
     * shipping and return".
     */
    @Serializable
    enum class InfoViewed(override val value: String) : Value {
        @SerialName("optup scorecard")
        OptupScorecard("optup scorecard"),
        @SerialName("romance")
        Romance("romance"),
        @SerialName("nutrition")
        Nutrition("nutrition"),
        @SerialName("seller shipping and return")
        SellerShippingAndReturn("seller shipping and return");

        /**
         * Returns the spaced form, so string output matches what is encoded.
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
