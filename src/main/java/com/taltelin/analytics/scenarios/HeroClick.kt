/*
 * Holds one "hero-click" analytics event as a read-only Parcelable value for
 * kotlinx.serialization. componentName, usageContext and itemIndex have no default and must be
 * present when decoding, while pageName, exitLink and dataClassification default to null.
 * componentName is limited to the nested ComponentName entries; usageContext and exitLink are free
 * strings, and itemIndex is a Long.
 */
package com.taltelin.analytics.scenarios

import android.os.Parcelable
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.values.AppPageName
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user taps a hero banner of a page.
 */
@Parcelize
@Serializable
data class HeroClick(
    val componentName: ComponentName,
    val usageContext: String,
    val pageName: AppPageName? = null,
    val itemIndex: Long,
    val exitLink: String? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    override val scenarioName: String get() = "hero-click"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Accepts every instance, because no field is checked and currentPath is ignored.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Declared before ComponentName; the order of nested enums has no effect on encoding, which
     * goes by SerialName.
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

    @Serializable
    enum class ComponentName(override val value: String) : Value {
        /**
         * Decoding matches the encoded componentName against these SerialNames exactly, so "Home
         * hero" with a capital letter would fail.
         */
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

        @SerialName("amp hero")
        AmpHero("amp hero"),

        @SerialName("wine hero")
        WineHero("wine hero"),

        /**
         * The SerialName and the value must stay equal, because toString returns value while
         * serialization writes the SerialName; changing the spelling of only one makes them
         * disagree.
         */
        @SerialName("gift cards for every occassion")
        GiftCardsForEveryOccassion("gift cards for every occassion");

        override fun toString(): String = value
    }
}
