/*
 * Wraps a single mutable Ach value, which can be reassigned after construction.
 */
package com.taltelin.mobile.wallet.krdc.data

data class Data(
    var ach: Ach
)
