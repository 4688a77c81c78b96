package com.taltelin.mobile.pdp.impl.util

import com.taltelin.mobile.coupon.clipunclip.repository.ClipCouponRepo
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponId
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.digitalcoupons.service.exceptions.AlreadyAddedException
import com.taltelin.mobile.digitalcoupons.service.exceptions.AlreadyRemovedException
import com.taltelin.mobile.digitalcoupons.service.exceptions.CouponExpiredException
import com.taltelin.mobile.digitalcoupons.service.exceptions.MaxClipCountException
import com.taltelin.mobile.digitalcoupons.service.exceptions.ServiceErrorException
import java.io.IOException

import javax.inject.Inject

/**
 * This class is used for Clip and Unclip Coupon feature
 * @property couponRepo CouponRepository gets used for getting the Coupon By id
 * @property clipCouponRepo ClipCouponRepository gets used for Clip and Unclip Coupons
 */
internal class ProductCouponUtil @Inject constructor(
    private val couponRepo: CouponRepo,
    private val clipCouponRepo: ClipCouponRepo
) {
    /**
     * This method is used to get the Coupon by Id
     * @param couponId coupon Id
     * @return Coupon
     */
    suspend fun getCouponById(couponId: String): Coupon? {
        // clearCache = true is passed on every call, so each lookup asks the repo to clear its
        // cache rather than settle for a cached coupon. No coupon (a refused or failed fetch, as
        // for a signed-out shopper, or an unknown id) is null: the page then hides the coupon.
        return try {
            couponRepo.getCoupon(
                CouponId(couponId),
                clearCache = true
            )
        } catch (e: ServiceErrorException) {
            null
        } catch (e: NoSuchElementException) {
            null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * This method is used to Clip a Coupon
     * @param coupon coupon
     * @return ClipCouponResult
     */
    suspend fun clipCoupon(coupon: Coupon): ClipCouponResult {
        // Every exception is turned into a result, so callers get a ClipCouponResult and never a
        // throw from here.
        return try {
            clipCouponRepo.clipCoupon(coupon)
            ClipCouponResult.Clipped
        } catch (e: Exception) {
            handleExceptions(e)
        }
    }

    /**
     * This method is used to Unclip a Coupon
     * @param coupon coupon
     * @return ClipCouponResult
     */
    suspend fun unClipCoupon(coupon: Coupon): ClipCouponResult {
        return try {
            // Unclip needs only the coupon id, while clip passes the whole coupon.
            clipCouponRepo.unclipCoupon(coupon.id)
            ClipCouponResult.UnClipped
        } catch (e: Exception) {
            handleExceptions(e)
        }
    }

    /**
     * Shared by clip and unclip, so either call can return any non-success value. Exceptions not
     * listed here become Failure.
     */
    private fun handleExceptions(ex: Exception): ClipCouponResult {
        return when (ex) {
            is AlreadyAddedException -> ClipCouponResult.AlreadyExists
            is AlreadyRemovedException -> ClipCouponResult.AlreadyRemoved
            is MaxClipCountException -> ClipCouponResult.MaxCount
            is CouponExpiredException -> ClipCouponResult.Expired
            else -> ClipCouponResult.Failure
        }
    }

    /**
     * This represents the current result of the ClipCoupon Request
     */
    sealed class ClipCouponResult {
        /**
         * Clipped and UnClipped are the only success values.
         */
        object Clipped : ClipCouponResult()
        object UnClipped : ClipCouponResult()
        object AlreadyExists : ClipCouponResult()
        object AlreadyRemoved : ClipCouponResult()
        object MaxCount : ClipCouponResult()
        object Expired : ClipCouponResult()
        object Failure : ClipCouponResult()
    }
}
