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
 * Behavioral analytics record "hero click".
 */
@Parcelize
@Serializable
data class HeroClick(
    val value0: @Contextual @RawValue Any? = null,
    val value1: @Contextual @RawValue Any? = null,
    val componentName: @Contextual @RawValue HeroClick.ComponentName,
    val viewName: @Contextual @RawValue Any? = null,
    val appPageName: AppPageName,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    override val scenarioName: String get() = "hero-click"

    override val schemaVersion: String get() = "1.0.0"

    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("amp hero")
        AmpHero("amp hero"),
        @SerialName("home hero")
        HomeHero("home hero"),
        @SerialName("topic hero")
        TopicHero("topic hero"),
        @SerialName("brand hero")
        BrandHero("brand hero"),
        @SerialName("new items hero")
        NewItemsHero("new items hero"),
        @SerialName("department hero")
        DepartmentHero("department hero"),
        @SerialName("little clinic hero")
        LittleClinicHero("little clinic hero"),
        @SerialName("wine hero")
        WineHero("wine hero"),
        @SerialName("gift cards for every occassion")
        GiftCardsForEveryOccassion("gift cards for every occassion");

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
