package com.taltelin.mobile.checkout.provider.createorder

/**
 * What an order adjustment is: a tax, a promotion or a fee.
 */
enum class OrderAdjustmentType {
    TAX,
    PROMO,
    FEE
}
