/*
 * Models the analytics payload for an add-to-cart scenario, which kotlinx.serialization can encode
 * and Android can pass as a Parcelable. Callers supply the component, item index and optional
 * page, while the scenario name, schema version and usage context are constants.
 */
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

@Serializable
@Parcelize
data class RxAddToCart (
    val componentName: ComponentName,
    val itemIndex: Long,
    val pageName: AppPageName? = null
) : ScenarioData, Parcelable, Validatable {
    // Fixed values: serialized, but not written to the parcel
    @IgnoredOnParcel
    val usageContext: String = "add to cart"

    @IgnoredOnParcel
    override val scenarioName: String = "rx-add-to-cart"

    @IgnoredOnParcel
    override val schemaVersion: String = "1.0.0"

    // No validation rules for this scenario
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class ComponentName(override val value: String): Value {
        // Each serial name matches its value, so AutoRefill encodes as "auto refill", not
        // "AutoRefill".
        @SerialName("my dashboard")
        MyDashboard("my dashboard"),
        @SerialName("refills")
        Refills("refills"),
        @SerialName("auto refill")
        AutoRefill("auto refill");

        // String templates therefore yield the value, such as "refills", not the constant name
        // "Refills".
        override fun toString() = value
    }
}
