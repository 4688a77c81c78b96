/*
 * Models the prescription-removal analytics event as an immutable value holding a required
 * component and an optional page name. The Parcelize plugin and kotlinx.serialization both build
 * their encodings from these two constructor properties only. The event name and schema version
 * are constant getters, and validation accepts every instance.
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
 * The customer removes a prescription from the cart.
 */
@Parcelize
@Serializable
data class RxRemoveScript(
    val componentName: ComponentName,
    val pageName: AppPageName? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * A getter with no backing field, so it is neither serialized nor parceled, and copy() and
     * equals() never see it.
     */
    override val scenarioName: String get() = "rx-remove-script"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Ignores currentPath and returns an empty list, so this record never reports an error.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("my dashboard")
        MyDashboard("my dashboard"),

        @SerialName("refills")
        Refills("refills"),

        @SerialName("auto refill")
        AutoRefill("auto refill");

        // Returns the same text that @SerialName gives the encoded form, so AutoRefill prints
        // "auto refill".
        override fun toString(): String = value
    }
}
