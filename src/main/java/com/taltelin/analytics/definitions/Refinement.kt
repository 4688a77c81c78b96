package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Refinement Object Definition
 *
 * Only refinementOptionsAvailable and numberOfRefinementOptionsAvailable are
 * required; all other attributes are optional.
 *
 * @param refinementOptionsAvailable List of available refinement options to select from
 * @param numberOfRefinementOptionsAvailable Number of refinement options available
 * @param refinementChoices List of refinement choices chosen
 * @param refinementOptions List of refinement options
 * @param numberOfRefinementOptions Number of refinement options
 * @param refinementSource Source of the refinement options
 * @param refinementApplication State of the refinement filters applied
 */
@Parcelize
@Serializable
data class Refinement(
    val refinementOptionsAvailable: List<RefinementOptionsAvailable>,
    val numberOfRefinementOptionsAvailable: Long,
    val refinementChoices: List<String>? = null,
    val refinementOptions: List<RefinementOptions>? = null,
    val numberOfRefinementOptions: Long? = null,
    val refinementSource: RefinementSource? = null,
    val refinementApplication: RefinementApplication? = null
) : Parcelable, Validatable {

    /**
     * Always returns an empty list, whatever currentPath is, so every instance passes; the two
     * counts are never compared with the sizes of their lists.
     */
    override fun validate(currentPath: String): List<ValidationError> {
        return listOf()
    }

    /**
     * RefinementOptionsAvailable
     *
     * List of available refinement options to select from
     */
    @Serializable
    enum class RefinementOptionsAvailable(@SerialName("value") override val value: String) : Value {
        /**
         * related tag
         */
        @SerialName("related tag")
        RelatedTag("related tag"),

        /**
         * visual nav
         */
        @SerialName("visual nav")
        VisualNav("visual nav"),

        /**
         * none
         */
        @SerialName("none")
        None("none");

        override fun toString(): String {
            return this.value
        }

    }

    /**
     * RefinementOptions
     *
     * List of refinement options
     */
    @Serializable
    enum class RefinementOptions(@SerialName("value") override val value: String) : Value {
        /**
         * related tag
         */
        @SerialName("related tag")
        RelatedTag("related tag"),

        /**
         * visual nav
         */
        @SerialName("visual nav")
        VisualNav("visual nav"),

        /**
         * none
         */
        @SerialName("none")
        None("none");

        /**
         * Same rule as RefinementOptionsAvailable: toString gives the serialized string, e.g.
         * VisualNav becomes "visual nav", so both enums print identically for matching constants.
         */
        override fun toString(): String {
            return this.value
        }

    }

    /**
     * RefinementSource
     *
     * Source of the refinement options
     */
    @Serializable
    enum class RefinementSource(@SerialName("value") override val value: String) : Value {
        /**
         * organic
         *
         * Organic
         */
        @SerialName("organic")
        Organic("organic"),

        /**
         * enriched
         *
         * Enriched
         */
        @SerialName("enriched")
        Enriched("enriched"),

        /**
         * not applicable
         *
         * N/A
         */
        @SerialName("not applicable")
        NotApplicable("not applicable");

        /**
         * NotApplicable prints as "not applicable" with a space, not as its constant name;
         * anything comparing toString output must use the wire string.
         */
        override fun toString(): String {
            return this.value
        }

    }

    /**
     * RefinementApplication
     *
     * State of the refinement filters applied
     */
    @Serializable
    enum class RefinementApplication(@SerialName("value") override val value: String) : Value {
        /**
         * selected
         *
         * Selected
         */
        @SerialName("selected")
        Selected("selected"),

        /**
         * deselected
         *
         * Deselected
         */
        @SerialName("deselected")
        Deselected("deselected"),

        /**
         * not applicable
         *
         * N/A
         */
        @SerialName("not applicable")
        NotApplicable("not applicable");

        override fun toString(): String {
            return this.value
        }

    }
}
