package com.taltelin.mobile.purchasehistory.model

import androidx.annotation.StringRes
import com.taltelin.mobile.purchasehistory.R

/** An error the purchase screens tell the customer about: a dialog's [title] and [message]. */
enum class MyPurchasesErrorMessage(@StringRes val title: Int, @StringRes val message: Int) {
    Generic(R.string.my_purchases_error_title, R.string.common_generic_error_message),
    ProductUnavailable(R.string.my_purchases_error_title, R.string.my_purchases_error_product_unavailable),
    RefundPending(R.string.my_purchases_refund_pending_title, R.string.my_purchases_refund_pending_message),
}
