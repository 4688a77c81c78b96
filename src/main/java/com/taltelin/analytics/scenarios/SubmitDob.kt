/*
 * Models the submit-dob analytics event as an immutable record of a required component, a required
 * page name and an optional data classification. Parcelize and kotlinx.serialization generate
 * parceling and serialization from those three properties. The scenario name and version are
 * constant getters that are not encoded, and validation accepts every record.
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
 * Behavioral analytics record "submit dob".
 */
@Parcelize
@Serializable
data class SubmitDob(
    val componentName: ComponentName,
    val pageName: AppPageName,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Computed on each read, so equals() and hashCode() ignore it.
     */
    override val scenarioName: String get() = "submit-dob"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list regardless of the path passed in.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Required here, so decoding fails unless the field holds "checkout step 1" or "guest status
     * tracker".
     */
    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("checkout step 1")
        CheckoutStep1("checkout step 1"),
        @SerialName("guest status tracker")
        GuestStatusTracker("guest status tracker");

        override fun toString(): String = value
    }

    /**
     * dataClassification defaults to null, so callers may omit it; when set, it encodes as one of
     * these three strings.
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
         * Gives the same string that serialization writes, for example "Highly Private Embedded
         * Personal Information".
         */
        override fun toString(): String = value
    }
}
