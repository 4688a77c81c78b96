package com.taltelin.mobile.checkout

/**
 * Used when identifying the order provider for an order.
 */
@SuppressWarnings("MagicNumber")
object OrderProvider {
    /**
     * These IDs also build the SNAP online provider default, so changing one changes that list.
     */
    const val TALTELIN_VENDOR_ID = "KR001"
    const val INSTACART_VENDOR_ID = "IC001"
    const val OCADO_VENDOR_ID = "OC001"
    const val NURO_VENDOR_ID = "NU001"
    const val SHIPT_VENDOR_ID = "SH001"
}
