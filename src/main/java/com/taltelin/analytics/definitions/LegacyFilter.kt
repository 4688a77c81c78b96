/*
 * Records one filter interaction for analytics, with two required lists of strings and optional
 * design, application, count, text and source fields. The record can be serialized and passed
 * between Android components as a Parcelable. Validation checks only the two lists and builds each
 * error path from the prefix the caller passes in. In each nested enum the constructor value
 * matches its SerialName, and toString returns that value, so serialized text and string output
 * agree.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LegacyFilter(
    val filterChoices: List<String>,
    val filterOptions: List<String>,
    val filterDesign: FilterDesign? = null,
    val filterApplication: FilterApplication? = null,
    val numberOfFilters: Long? = null,
    val filterText: String? = null,
    val filterSource: FilterSource? = null,
) : Parcelable, Validatable {

    /**
     * Returns an empty list when neither list has a blank entry, including when both lists are
     * empty; for example, currentPath "event" with filterChoices ["a", " "] yields one error at
     * "event.filterChoices". The optional fields are never checked.
     */
    override fun validate(currentPath: String): List<ValidationError> {
        val errors = mutableListOf<ValidationError>()
        // Several blank entries in one list still produce only one error for that list.
        if (filterChoices.any { it.isBlank() }) {
            errors.add(ValidationError("$currentPath.filterChoices", "filterChoices must not contain blank strings"))
        }
        if (filterOptions.any { it.isBlank() }) {
            errors.add(ValidationError("$currentPath.filterOptions", "filterOptions must not contain blank strings"))
        }
        return errors
    }

    @Serializable
    enum class FilterDesign(override val value: String): Value {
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
        NotApplicable("not applicable"),
        ;

        /**
         * Returns the wire value, so string templates print "check box" rather than the constant
         * name CheckBox.
         */
        override fun toString(): String {
            return value
        }
    }

    @Serializable
    enum class FilterApplication(override val value: String): Value {
        @SerialName("selected")
        Selected("selected"),
        @SerialName("deselected")
        Deselected("deselected"),
        @SerialName("not applicable")
        NotApplicable("not applicable"),
        ;

        override fun toString(): String {
            return value
        }
    }

    @Serializable
    enum class FilterSource(override val value: String): Value {
        @SerialName("curated")
        Curated("curated"),
        @SerialName("organic")
        Organic("organic"),
        @SerialName("enriched")
        Enriched("enriched"),
        @SerialName("not applicable")
        NotApplicable("not applicable"),
        ;

        override fun toString(): String {
            return value
        }
    }
}
