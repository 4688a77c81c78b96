/*
 * Pairs a title and a message string resource id, both read from R each time a property is read.
 */
package com.taltelin.mobile.modifyorder.network

import androidx.annotation.StringRes
import com.taltelin.mobile.modifyorder.R

object GetLAFHeaderError {
    val titleId: Int
        @StringRes get() = R.string.modify_order_cannot_modify_title
    val messageId: Int
        @StringRes get() = R.string.modify_order_fetch_error
}
