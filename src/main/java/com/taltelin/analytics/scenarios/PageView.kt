/*
 * Describes one page-view analytics event: a required page name plus optional impressions,
 * nutrition, violetID, rx and data classification, with null defaults. It can be serialized with
 * kotlinx.serialization and passed as an Android Parcelable, and it fills the ScenarioData and
 * Validatable contracts with fixed values.
 */
package com.taltelin.analytics.scenarios

import android.os.Parcelable
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.definitions.Nutrition
import com.taltelin.analytics.definitions.PageViewImpression
import com.taltelin.analytics.definitions.PageViewRx
import com.taltelin.analytics.values.AppPageName
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PageView(
    val pageName: AppPageName,
    val impressions: List<PageViewImpression>? = null,
    val nutrition: Nutrition? = null,
    val violetID: String? = null,
    val rx: PageViewRx? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Every instance reports the same scenario name and schema version, whatever its fields hold.
     */
    override val scenarioName = "page-view"

    override val schemaVersion = "1.1.5"

    @Serializable
    enum class DataClassification(override val value: String) : Value {
        /**
         * Each SerialName equals its constructor value, so serialized text, value and toString all
         * give the same label.
         */
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),

        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),

        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        override fun toString(): String = value
    }

    /**
     * Always returns an empty list, ignoring currentPath and every field.
     */
    override fun validate(currentPath: String): List<ValidationError> = listOf()}
