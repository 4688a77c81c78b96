/*
 * Describes an "addascript-start" analytics event as an immutable value encoded by
 * kotlinx.serialization and written to a Parcel by Parcelize. componentName and currentPageName
 * must always be supplied. patientType and dataClassification are nullable enums that default to
 * null, and patientTypeV1 is an untyped value whose contextual serializer must be registered in
 * the format's module. Each nested enum carries its wire text twice: in @SerialName for encoding
 * and decoding, and in value for toString().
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
 * Behavioral analytics record "addascript start".
 */
@Parcelize
@Serializable
data class AddascriptStart(
    val componentName: ComponentName,
    val patientTypeV1: @Contextual @RawValue Any? = null,
    val currentPageName: AppPageName,
    val patientType: PatientType? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Computed on each read and never stored, so it does not appear in serialized or parcelled
     * output.
     */
    override val scenarioName: String get() = "addascript-start"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Yields no errors whatever currentPath is.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class PatientType(override val value: String) : Value {
        @SerialName("guest")
        Guest("guest"),
        @SerialName("existing")
        Existing("existing");

        override fun toString(): String = value
    }

    @Serializable
    enum class ComponentName(override val value: String) : Value {
        /**
         * With default settings, decoding a componentName whose text matches neither serial name
         * throws instead of producing a value.
         */
        @SerialName("my prescriptions")
        MyPrescriptions("my prescriptions"),
        @SerialName("pharmacy widget")
        PharmacyWidget("pharmacy widget");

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
