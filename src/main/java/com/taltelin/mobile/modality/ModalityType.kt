package com.taltelin.mobile.modality

/**
 * How the shopper shops: a store order picked up, delivered or shipped, or shopping in the store.
 *
 * @param displayName the name the screens show
 * @param aLayerSerializedName the name the A-layer services send and take
 * @param value the fulfillment option that a product lists when it can be had this way
 */
enum class ModalityType(
    val displayName: String,
    val aLayerSerializedName: String,
    val value: String
) {
    PICKUP("Pickup", "PICKUP", "CURBSIDE"),
    DELIVERY("Delivery", "DELIVERY", "HOME_DELIVERY"),
    SHIP("Ship", "SHIP", "SHIP_TO_HOME"),
    IN_STORE("In Store", "IN_STORE", "IN_STORE");

    /** How a cart product's fulfillment options name this modality. */
    val cartFulfillmentType: String get() = value

    companion object {
        /**
         * The modality used while none is chosen.
         */
        @get:JvmName("defaultModalityType")
        val defaultModalityType: ModalityType = PICKUP

        @JvmStatic
        fun getDefaultModalityType(): ModalityType = defaultModalityType

        /**
         * The modality with this A-layer name; [defaultModalityType] for any other.
         */
        @JvmStatic
        fun getModalityTypeFromALayerString(aLayerString: String?): ModalityType =
            values().firstOrNull { it.aLayerSerializedName == aLayerString } ?: defaultModalityType

        /**
         * The modality whose fulfillment option is [value], or null.
         */
        @JvmStatic
        fun byValue(value: String?): ModalityType? = values().firstOrNull { it.value == value }

        /**
         * The name usage analytics give [modalityType]: "pickup", "delivery", "ship", "in store".
         */
        @JvmStatic
        fun getAnalyticByValue(modalityType: ModalityType): String =
            modalityType.displayName.lowercase(java.util.Locale.ROOT)
    }
}
