package com.taltelin.mobile.storelocator

/**
 * Constants related to the Composable Store Icon.
 */
public object ComposableStoreIconConstants {
    internal const val SHELL_BANNER = "shellcompany"
    /**
     * An upper-case, spaced form of the same Shell banner.
     */
    internal const val SHELL_BANNER_V2 = "SHELL COMPANY"
    internal const val BP_BANNER = "bp"
    /**
     * The upper-case form of BP_BANNER.
     */
    internal const val BP_BANNER_V2 = "BP"
    internal const val AMOCO_BANNER = "AMOCO"
}
