package com.taltelin.mobile.pharmacy.core.model

import kotlin.jvm.JvmStatic

/**
 * Represents the relationship with a person which has been populated to a user.
 */
enum class PersonInfoRelationship(val type: String, val order: Int) {
    Self("SELF", 1),
    Child("CHILD", 2),
    OtherAdult("OTHER_ADULT", 3),
    Pet("PET", 4),
    /**
     * Falls back here for null or for any type string that matches no other value; order 5 places
     * it last.
     */
    Unknown("UNKNOWN", 5); // fallback for any type string that matches no other value.

    /**
     * Returns the gender string (adult/child) associated with the relationship and gender provided
     */
    fun getGenderType(gender: Gender): String? {
        val genderTypePrefix = when (this) {
            Self, OtherAdult -> "Adult"
            Child -> "Child"
            // Pets return "Pet" whatever the gender, skipping the gender suffix below.
            Pet -> return "Pet"
            else -> null
        }

        val genderTypeSuffix = when (gender) {
            Gender.Unknown -> null
            else -> gender.type
        }

        // Null when the relationship is Unknown or the gender is Unknown or blank. Otherwise the
        // form is "Adult: <gender type>" or "Child: <gender type>".
        return if (genderTypePrefix.isNullOrBlank() || genderTypeSuffix.isNullOrBlank()) {
            null
        } else {
            "$genderTypePrefix: $genderTypeSuffix"
        }
    }

    companion object {

        @JvmStatic
        fun fromTypeString(type: String?): PersonInfoRelationship {
            // Matching ignores case, so "self" maps to Self; null or unmatched input gives
            // Unknown.
            return values().firstOrNull { it.type.equals(type, true) } ?: Unknown
        }
    }
}
