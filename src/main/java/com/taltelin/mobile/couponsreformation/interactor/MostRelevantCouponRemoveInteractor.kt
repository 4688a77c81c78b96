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
 * Removes a product's most relevant coupon from the shopper's card: the coupon is fetched from the
 * coupons service, then unclipped.
 */
class MostRelevantCouponRemoveInteractor @Inject constructor(
    private val couponRepo: CouponRepo,
    private val clipCouponRepo: ClipCouponRepo,
) {
    /** Hears how the removal goes. */
    interface Listener {
        fun update(lce: Lce<MostRelevantCouponRemoveSuccess>)
    }

    /** The coupon [couponId] of the product [upc] is off the shopper's card. */
    data class MostRelevantCouponRemoveSuccess(val upc: String?, val couponId: String)

    /** Unclips [couponId]; a failure is the coupon service's exception. */
    suspend fun execute(upc: String?, couponId: String): Lce<MostRelevantCouponRemoveSuccess> =
        try {
            clipCouponRepo.unclipCoupon(couponRepo.getCoupon(CouponId(couponId), clearCache = true).id)
            Content(MostRelevantCouponRemoveSuccess(upc, couponId))
        } catch (e: ApplicationException) {
            Error(e)
        } catch (e: NoSuchElementException) {
            Error(ApplicationException(e.message, e, null))
        }
}
