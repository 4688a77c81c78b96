/*
 * Maps prescription status strings to enum entries, each with a display icon. getRxMenuStatus
 * matches a raw string against each entry's status value, and unmatched strings become Unknown.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui

import androidx.annotation.DrawableRes
import com.taltelin.mobile.pharmacy.impl.R

/**
 * Prescription status.
 */
enum class RxMenuStatus(val status: String) {
    ReadyForPickup("READY_FOR_PICKUP"),
    InProgress("IN_PROGRESS"),
    Delivery("DELIVERY"),
    OnHold("ON_HOLD"),
    Unknown("UNKNOWN");

    /**
     * @return [Int] drawable of the corresponding [RxMenuStatus].
     */
    @get:DrawableRes
    val icon: Int
        get() = when (this) {
            ReadyForPickup -> R.drawable.kds_icons_success
            InProgress -> R.drawable.kds_icons_in_progress
            Delivery -> R.drawable.kds_icons_company_direct
            OnHold -> R.drawable.kds_icons_prescription_status
            // Unknown shares the in-progress drawable, so unmapped statuses render like
            // InProgress.
            Unknown -> R.drawable.kds_icons_in_progress
        }

    companion object {
        /**
         * Maps the prescription status to the designed rx status.
         *
         * @return [RxMenuStatus]
         */
        fun getRxMenuStatus(status: String): RxMenuStatus {
            // Entries are checked in declaration order, ignoring case, so "ready_for_pickup"
            // yields ReadyForPickup.
            return values().firstOrNull {
                it.status.equals(status, ignoreCase = true)
            } ?: Unknown
        }
    }
}
