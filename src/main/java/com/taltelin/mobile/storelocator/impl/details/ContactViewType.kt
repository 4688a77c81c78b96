package com.taltelin.mobile.storelocator.impl.details

/**
 * A list of constants used to indicate the view of contacts in the store details screen.
 */
public enum class ContactViewType(public val type: String) {
    /**
     * Each constant carries a readable label in type, separate from its enum name.
     */
    MAIN("Main Store"),
    PHARMACY("Pharmacy"),
    HEALTH_CLINIC("Health Clinic")
}
