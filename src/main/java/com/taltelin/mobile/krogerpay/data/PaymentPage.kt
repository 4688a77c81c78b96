/*
 * Holds one Page value as a thin wrapper with no added behavior.
 */
package com.taltelin.mobile.krogerpay.data

data class PaymentPage(
    val page: Page
)
