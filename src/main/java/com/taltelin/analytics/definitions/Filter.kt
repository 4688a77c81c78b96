package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This object represents the filter details.
 */
@Serializable
@Parcelize
@Suppress("unused")
data class Filter(
        /**
         * The name for the filter.
         */
        val filterChoice: String? = null,

        /**
         * The name for the filter grouping.
         */
        val filterOption: String? = null,

        /**
         * See [FilterDesign].
         */
        val filterDesign: FilterDesign? = null,

        /**
         * See [FilterApplication].
         */
        val filterApplication: FilterApplication? = null,

        /**
         * See [FilterSource].
         */
        val filterSource: FilterSource? = null
): Parcelable, Validatable {

    /**
     * Every field is nullable with a default, so there is nothing to reject; even an all-null
     * Filter yields no errors.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * These are how the filter selections are displayed (types of menu layouts) to the end user.
     */
    @Serializable
    enum class FilterDesign(override val value: String): Value {

        // Each @SerialName must match the constructor value. Serialization writes the @SerialName
        // while `value` and toString return the constructor string, so changing one without the
        // other makes the two outputs disagree. Renaming a Kotlin constant changes neither.
        @SerialName("sticky tag")
        StickyTag("sticky tag"),

        @SerialName("check box")
        CheckBox("check box"),

        @SerialName("previously selected sticky tag")
        PreviouslySelectedStickyTag("previously selected sticky tag"),

        @SerialName("radio button")
        RadioButton("radio button"),

        @SerialName("toggle")
        Toggle("toggle"),

        @SerialName("dropdown list")
        DropdownList("dropdown list"),

        @SerialName("image navigation")
        ImageNavigation("image navigation"),

        @SerialName("related tag")
        RelatedTag("related tag"),

        @SerialName("not applicable")
        NotApplicable("not applicable");

        // Returns the value string, so string templates produce "sticky tag" rather than the
        // constant name "StickyTag".
        override fun toString() = value
    }

    /**
     * These indicate whether or not the user selected or deselected the filter.
     */
    @Serializable
    enum class FilterApplication(override val value: String): Value {

        @SerialName("selected")
        Selected("selected"),

        @SerialName("deselected")
        Deselected("deselected"),

        /**
         * Same string as the other enums' NotApplicable; each enum is decoded separately, so the
         * strings do not clash.
         */
        @SerialName("not applicable")
        NotApplicable("not applicable");

        override fun toString() = value
    }

    /**
     * These indicate the source of the filter.
     */
    @Serializable
    enum class FilterSource(override val value: String): Value {

        @SerialName("curated")
        Curated("curated"),

        @SerialName("organic")
        Organic("organic"),

        @SerialName("enriched")
        Enriched("enriched"),

        @SerialName("not applicable")
        NotApplicable("not applicable");

        override fun toString() = value
    }

}
