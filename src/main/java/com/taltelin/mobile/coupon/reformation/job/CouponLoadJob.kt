package com.taltelin.mobile.coupon.reformation.job

import com.evernote.android.job.Job
import com.taltelin.mobile.coupon.clipunclip.repository.ClipCouponRepo
import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao
import com.taltelin.mobile.coupon.reformation.repository.GetCouponRepo
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * The job that PendingCouponRepository schedules under [TAG] when a clip failed for the network: it
 * loads each pending coupon to the card through [ClipCouponRepo] and drops its pending row once the
 * backend answered the clip. While the network still fails, the row stays and the job asks to run again.
 */
class CouponLoadJob @Inject constructor(
    private val pendingCouponDao: PendingCouponDao,
    private val getCouponRepo: GetCouponRepo,
    private val clipCouponRepo: ClipCouponRepo
) : Job() {

    override fun onRunJob(params: Job.Params): Job.Result = runBlocking {
        var result = Job.Result.SUCCESS
        for (pending in pendingCouponDao.getPendingCoupons()) {
            try {
                getCouponRepo.getCouponById(pending.couponId)?.let { clipCouponRepo.clipCoupon(it) }
                pendingCouponDao.removePendingCoupon(pending.couponId)
            } catch (e: NetworkFailureException) {
                result = Job.Result.RESCHEDULE
            } catch (e: ApplicationException) {
                // Answered (already on the card, expired, refused): no retry would load it.
                pendingCouponDao.removePendingCoupon(pending.couponId)
            }
        }
        result
    }

    companion object {
        /** The tag that PendingCouponRepository schedules the job under. */
        const val TAG = "CouponLoadJob"
    }
}
