package com.taltelin.mobile.wallet.util

/**
 * Replaces instances of EBT with E B T for accessibility purposes.
 */
fun String.updateAccessibilityToEBT(): String {
    // Ignores case, so "ebt" also becomes "E B T"; matches inside words too.
    return this.replace("EBT", "E B T", ignoreCase = true)
}
