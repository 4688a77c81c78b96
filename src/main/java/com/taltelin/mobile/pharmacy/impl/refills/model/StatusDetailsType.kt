/*
 * Maps free-text status details to a fixed set of types and maps each type to a drawable icon.
 * getType returns null for null or blank input, matches other text against each constant's label
 * ignoring case, and falls back to Unknown when nothing matches.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import androidx.annotation.DrawableRes
import com.taltelin.mobile.pharmacy.impl.R

enum class StatusDetailsType(val type: String) {
    ContactedPrescriber("Contacted Prescriber"),
    Rescheduled("Rescheduled"),
    AwaitingRestock("Awaiting Restock"),
    ContactedInsurer("Contacted Insurer"),
    Unknown("Unknown");
    companion object {
        fun getType(statusDetails: String?): StatusDetailsType? =
            if(statusDetails.isNullOrBlank()) {
                null
            } else {
                values().find { type ->
                    type.type.equals(statusDetails, ignoreCase = true)
                } ?: Unknown
            }
    }

    @DrawableRes
    fun getIcon(): Int {
        // For example, "awaiting restock" resolves to AwaitingRestock and gets the reset icon,
        // while unrecognized text such as "Delayed" gets the prescription status icon through
        // Unknown.
        return when(this) {
            ContactedPrescriber -> R.drawable.kds_icons_phone
            Rescheduled -> R.drawable.kds_icons_clock
            AwaitingRestock -> R.drawable.kds_icons_reset
            ContactedInsurer -> R.drawable.kds_icons_account_summary
            Unknown -> R.drawable.kds_icons_prescription_status
        }
    }
}
