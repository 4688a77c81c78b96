package com.taltelin.mobile.coupon.reformation.cache

import android.content.Context
import com.taltelin.mobile.digitalcoupons.db.CouponSQLSchema
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Writes coupons into the coupon cache. While a coupon is being loaded to or removed from the card
 * its row is locked: coupons fetched from the service in the meantime leave it as it is.
 */
@Singleton
class CouponCacheInteractor @Inject constructor(
    private val context: Context
) {
    private val lockedCouponIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    fun lockCache(coupon: Coupon) {
        lockedCouponIds += coupon.id
    }

    fun unlockCache(coupon: Coupon) {
        lockedCouponIds -= coupon.id
    }

    /** Stores the coupons fetched from the service, but for the locked ones. */
    fun cacheCoupons(coupons: List<Coupon>) {
        val rows = coupons.filter { it.id !in lockedCouponIds }.map { it.toContentValues() }
        if (rows.isNotEmpty()) {
            context.contentResolver.bulkInsert(CouponContentUri.CONTENT_URI_COUPON_DATABASE, rows.toTypedArray())
        }
    }

    /** Stores the coupon as loaded to the card or not, and unlocks it. */
    fun createOrUpdateAndUnlockCache(addedToCard: Boolean, coupon: Coupon) {
        coupon.addedToCard = addedToCard
        context.contentResolver.insert(CouponContentUri.CONTENT_URI_COUPON_DATABASE, coupon.toContentValues())
        unlockCache(coupon)
    }

    companion object {
        /** Selects the rows of the coupon ids given as arguments. */
        fun selectionForIds(count: Int): String =
            "${CouponSQLSchema.COLUMN_COUPON_ID} IN (${List(count) { "?" }.joinToString(",")})"
    }
}
