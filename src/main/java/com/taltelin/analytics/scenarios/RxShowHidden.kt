package com.taltelin.analytics.scenarios

import android.os.Parcelable
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.values.AppPageName
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines the data required for tracking RX Show Hidden
 *
 * Use this schema to track when a customer clicks the button to show hidden refills
 *
 * @property componentName The name of the refills component
 * @property pageName The PageName value for the top level page of this experience
 * @property dataClassification The data classification of the refills that appear after clicking show hidden
 */
@Serializable
@Parcelize
data class RxShowHidden (
    val componentName: ComponentName,
    val pageName: AppPageName? = null,
    val dataClassification: DataClassification? = null
): ScenarioData, Parcelable, Validatable {
    /**
     * Parcelize does not write body properties, so this marks them as simply reset from their
     * initializers when unparcelled.
     */
    @IgnoredOnParcel
    val usageContext: String = "show hidden"
    @IgnoredOnParcel
    override val scenarioName: String = "rx-show-hidden"
    @IgnoredOnParcel
    override val schemaVersion: String = "1.1.1"

    /**
     * Always empty: componentName is non-null by type, and the other fields can only be null or a
     * fixed enum constant.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class ComponentName (override val value: String): Value {
        // Each SerialName repeats its constructor value so the serialized name and value stay the
        // same string; change both together.
        @SerialName("in store refills")
        InStoreRefills("in store refills"),
        @SerialName("mail order refills")
        MailOrderRefills("mail order refills");

        // String templates print the label, such as "in store refills", not the constant name.
        override fun toString(): String = value
    }

    @Serializable
    enum class DataClassification (override val value: String): Value {
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),
        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),
        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        override fun toString(): String = value
    }
}
