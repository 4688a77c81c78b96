/*
 * Looks up one coupon by its id through the app's content provider, running the query on the IO
 * dispatcher so callers can suspend without blocking the main thread. The cursor is read fully
 * with Coupon.READER and closed by use, and only the first row is returned.
 */
package com.taltelin.mobile.coupon.reformation.repository

import android.content.Context
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.provider.util.CursorHelper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class GetCouponRepo @Inject constructor(
    private val context: Context
) {
    suspend fun getCouponById(couponId: String): Coupon? = withContext(Dispatchers.IO) {
        val contentResolver = context.applicationContext.contentResolver
        return@withContext try {
            val cursor = contentResolver.query(
                CouponContentUri.CONTENT_URI_SPECIFIC_COUPON_BY_COUPON_TALTELIN_ID,
                null,
                "couponId = ?",
                arrayOf(couponId),
                null
            ) ?: return@withContext null
            val coupons = cursor.use { CursorHelper.readAllFromCursor(it, Coupon.READER) }
            // No rows gives null here, as do a null cursor above and any exception below, so
            // callers cannot tell "not found" from a failed query.
            coupons.getOrNull(0)
        } catch (e: Exception) {
            null
        }
    }
}
