package com.taltelin.mobile.couponsreformation.interactor

import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.coupon.clipunclip.repository.ClipCouponRepo
import com.taltelin.mobile.digitalcoupons.domain.CouponId
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject

/**
 * Loads a product's most relevant coupon to the shopper's card: the coupon is fetched from the
 * coupons service, then clipped.
 */
class MostRelevantCouponLoadInteractor @Inject constructor(
    private val couponRepo: CouponRepo,
    private val clipCouponRepo: ClipCouponRepo,
) {
    /** Hears how the load goes. */
    interface Listener {
        fun update(lce: Lce<MostRelevantCouponAddSuccess>)
    }

    /** The coupon [couponId] of the product [upc] is on the shopper's card. */
    data class MostRelevantCouponAddSuccess(val upc: String?, val couponId: String)

    /** Clips [couponId]; a failure is the coupon service's exception. */
    suspend fun execute(upc: String?, couponId: String): Lce<MostRelevantCouponAddSuccess> =
        try {
            clipCouponRepo.clipCoupon(couponRepo.getCoupon(CouponId(couponId), clearCache = true))
            Content(MostRelevantCouponAddSuccess(upc, couponId))
        } catch (e: ApplicationException) {
            Error(e)
        } catch (e: NoSuchElementException) {
            Error(ApplicationException(e.message, e, null))
        }
}
