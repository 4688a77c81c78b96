/*
 * Turns one seller's marketplace flag into the drawable and string resource ids the result screens
 * show. A true flag selects the "sent" set and a false flag selects the "submitted" set.
 */
package com.taltelin.mobile.returns.impl.view.result

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.returns.impl.R

/**
 * This class represents the content to be displayed on both the
 * [ReturnResultContentSingleSeller] and [ReturnResultContentMultipleSellers] screens.
 */
internal data class SellerResponseViewData(
    val isMarketplaceSeller: Boolean,
    val displayName: String,
) {
    /**
     * Each id is computed once, at construction, from isMarketplaceSeller. Because these are body
     * properties, equals, hashCode and copy only compare or carry the two constructor values.
     */
    @DrawableRes
    val image: Int = when {
        isMarketplaceSeller -> {
            R.drawable.kds_accent_icons_text_message
        }
        else -> {
            R.drawable.kds_accent_icons_refund_replacement_success
        }
    }
    @StringRes
    val headerText: Int = when {
        isMarketplaceSeller -> {
            R.string.result_sent_header
        }
        else -> {
            R.string.result_submitted_header
        }
    }
    @StringRes
    val bodyText: Int = when {
        isMarketplaceSeller -> {
            R.string.result_sent_body
        }
        else -> {
            R.string.result_submitted_body
        }
    }
    @StringRes
    val additionalText: Int = when {
        isMarketplaceSeller -> {
            R.string.result_sent_additional
        }
        else -> {
            R.string.result_submitted_additional
        }
    }

    /**
     * Starts false and is not a constructor value, so it must be set after construction. It is
     * also left out of equals, hashCode, toString and copy.
     */
    var isOnlySeller: Boolean = false
}
