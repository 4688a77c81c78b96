package com.taltelin.mobile.pharmacy.impl.refills.model

/**
 * Data type to hold values for the refill status field in
 * the refill item response.
 *
 * Values for this are retrieved from the server and so are
 * represented as strings. This data type consolidates them
 * into a single location.
 *
 * @property typeString String value when used with network
 * @property displayString String value used to convey the refill
 */
enum class RefillStatus(val typeString: String, val displayString: String) {
    Refillable("REFILLABLE", "Refillable"),
    RefillableWithDoctorCall("REFILLABLE_WITH_CALL_TO_PRESCRIBER", "Refillable with Doctor Call"),
    InProgress("IN_PROGRESS", "In Progress"),
    ReadyForPickup("READY_FOR_PICKUP", "Ready for Pickup"),
    TooSoonToRefill("REFILL_TOO_SOON", "Too Soon to Refill"),
    NotRefillable("NOT_REFILLABLE", "Not Refillable"),
    OverDue("OVERDUE", "Overdue"),
    Delivery("DELIVERY", "Delivery"),
    /**
     * Because the lookup ignores case, "ON_HOLD" and "on_hold" also resolve to OnHold.
     */
    OnHold("On_Hold", "On Hold"),
    Unknown("UNKNOWN", "Status Unknown");

    companion object {
        /**
         * The server can send this status, but no enum entry carries it, so it is mapped to
         * RefillableWithDoctorCall before the table lookup.
         */
        private const val EPRN_STATUS_NEVER_FILLED_WITH_CALL_TO_PRESCRIBER = "NEVER_FILLED_WITH_CALL_TO_PRESCRIBER"
        /**
         * Matching ignores case. A null or unrecognised string returns Unknown and never throws.
         */
        fun getType(typeString: String?): RefillStatus {
            return if(EPRN_STATUS_NEVER_FILLED_WITH_CALL_TO_PRESCRIBER.equals(typeString, ignoreCase = true)) {
                 RefillableWithDoctorCall
            } else {
                 values().find { it.typeString.equals(typeString, ignoreCase = true) }
                     ?: Unknown
            }
        }
    }
}
