package com.taltelin.mobile.digitalcoupons.domain

import android.net.Uri
import com.taltelin.mobile.provider.ApplicationContentProvider

/**
 * The content uris of the cached coupons. Observers of [CONTENT_URI_COUPON_DATABASE] with
 * descendants hear of every change to the cache.
 */
object CouponContentUri {
    const val CONTENT_ROOT_COUPONS = "coupons"
    const val CONTENT_ROOT_COUPON_BY_ID = "$CONTENT_ROOT_COUPONS/byTaltelinId"

    @JvmField
    val CONTENT_URI_COUPON_DATABASE: Uri = ApplicationContentProvider.buildUri(CONTENT_ROOT_COUPONS)

    @JvmField
    val CONTENT_URI_SPECIFIC_COUPON_BY_COUPON_TALTELIN_ID: Uri =
        ApplicationContentProvider.buildUri(CONTENT_ROOT_COUPON_BY_ID)
}
