package com.taltelin.mobile.coupon.reformation.job

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import javax.inject.Inject
import javax.inject.Provider

/** Makes the job library's jobs of the app's tags: a new [CouponLoadJob] for each run of its tag. */
class CouponJobCreator @Inject constructor(
    private val couponLoadJob: Provider<CouponLoadJob>
) : JobCreator {
    override fun create(tag: String): Job? = if (tag == CouponLoadJob.TAG) couponLoadJob.get() else null
}
