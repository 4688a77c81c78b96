package com.taltelin.mobile.checkout.impl.ui.global.progressbar

/**
 * The steps that the checkout progress bar shows: the order's details (scheduling), then payment.
 */
enum class TYPE {
    DETAILS,
    PAYMENT
}
