package com.taltelin.mobile.coupon.reformation.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.evernote.android.job.JobRequest
import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao
import com.taltelin.mobile.coupon.reformation.db.PendingCouponMapper
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.helper.PendingCouponPersistor
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Repository for managing access to pending coupons
 *
 */
class PendingCouponRepository @Inject constructor(
    private val pendingCouponDao: PendingCouponDao,
    private val executor: Executor
) : PendingCouponPersistor {
    /**
     * A flow of all the pending coupons stored in the database
     */
    val pendingCoupons: Flow<List<PendingCoupon>> = pendingCouponDao.getPendingCouponsFlow()

    /**
     * Add a digital coupon to pending coupons
     */
    override fun addCouponToPendingCoupons(coupon: BaseCoupon) {
        // Mapping, insert and scheduling run on the executor, so the caller never blocks on the
        // database, and the job is scheduled only after the row is written.
        executor.execute {
            val pendingCoupon = PendingCouponMapper.fromCoupon(coupon)
            pendingCouponDao.addPendingCoupon(pendingCoupon)
            scheduleRetryJob()
        }
    }

    /**
     * @return whether a pending coupon exists for the coupon passed as the argument
     */
    fun isCouponPending(coupon: Coupon): LiveData<Boolean> {
        // Emits true while a row for coupon.id exists and false once it is gone.
        return pendingCouponDao.getPendingCoupon(coupon.id).map { it != null }
    }

    /**
     * Schedules the pending coupons retry job
     */
    private fun scheduleRetryJob() {
        // setUpdateCurrent replaces an already scheduled job with this tag, so repeated adds keep
        // one retry job, and it runs only when connected.
        val request = JobRequest.Builder("CouponLoadJob")
            .setExecutionWindow(SCHEDULE_DELAY_SECONDS, SCHEDULE_DELAY_SECONDS + 1000)
            .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
            .setRequirementsEnforced(true)
            .setUpdateCurrent(true)
            .build()
        request.schedule()
    }

    companion object {
        private const val SCHEDULE_DELAY_SECONDS = 3000L
    }
}
