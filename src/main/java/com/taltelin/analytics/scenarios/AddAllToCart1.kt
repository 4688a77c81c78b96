/*
 * Defines the "add all to cart 1" analytics scenario, reporting a bulk add of items to a cart.
 * Every property is optional and defaults to null, so AddAllToCart1() is a valid instance. Counts
 * appear as Long (itemCount, ineligibleItemCount) and as Int (numberOfItemsNotAdded), while
 * numberOfItemsAdded is Any?. usageContext is typed AnalyticsPageName but marked @Contextual and
 * @RawValue, so its serializer comes from the serializers module and Parcelize writes it with
 * writeValue.
 */
package com.taltelin.analytics.scenarios

import android.os.Parcelable
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.definitions.*
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Behavioral analytics record "add all to cart 1".
 */
@Parcelize
@Serializable
data class AddAllToCart1(
    val componentname: String? = null,
    val itemCount: Long? = null,
    val ineligibleItemCount: Long? = null,
    val pageName: AppPageName? = null,
    val products: @Contextual @RawValue Any? = null,
    val basketId: String? = null,
    val coupons: @Contextual @RawValue Any? = null,
    val pageContentGroup: @Contextual @RawValue Any? = null,
    val numberOfItemsAdded: @Contextual @RawValue Any? = null,
    val numberOfItemsNotAdded: Int? = null,
    val usageContext: @Contextual @RawValue AnalyticsPageName? = null,
    val listOfAddToCartProducts: @Contextual @RawValue Any? = null,
    val visibleCartID: String? = null,
    val listOfCoupon: Boolean? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Fixed to "add-all-to-cart-1"; the getter has no backing field, so it stays out of serialized
     * output and equals.
     */
    override val scenarioName: String get() = "add-all-to-cart-1"

    /**
     * Fixed at "1.0.0" for every instance.
     */
    override val schemaVersion: String get() = "1.0.0"

    /**
     * Performs no checks, so an itemCount smaller than ineligibleItemCount still returns an empty
     * list.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Uses the same three classification strings as other scenarios, but it is declared per
     * scenario, so AddAllToCart1.DataClassification is not interchangeable with theirs.
     */
    @Serializable
    enum class DataClassification(override val value: String) : Value {
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),

        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),

        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        // Returns value, so ProtectedHealthInformation prints as "Protected Health Information".
        override fun toString(): String = value
    }
}
