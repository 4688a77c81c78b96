/*
 * Lists the known notification kinds, each with its wire string and a flag that is set only for
 * ReadyForPickup and Shipment.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.serivce.model

import com.taltelin.mobile.extensions.orElse

/**
 * The notification types.
 */
@Suppress("MagicNumber")
enum class NotificationType(
    val type: String,
    val showSuccess: Boolean
) {
    ReadyForPickup("READY_FOR_PICKUP", true),
    Shipment("SHIPMENT", true),
    Overdue("OVERDUE", false),
    Unknown("UNKNOWN", false);

    companion object {

        /**
         * Matches ignoring case, so "shipment" gives Shipment; null or an unlisted string gives
         * Unknown.
         */
        fun fromTypeString(type: String?): NotificationType = values()
            .firstOrNull {
                it.type.equals(type, ignoreCase = true)
            }.orElse(Unknown)
    }
}
