package com.taltelin.amp

/**
 * String constants to use for the [AmpData]
 */
object DataConstants {
    /**
     * A plain string, not a class key for [AmpData].
     */
    const val CHILD_INDEX = "child index"
}
