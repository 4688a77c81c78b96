package com.taltelin.mobile.savings

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.JobCat
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.SavingsEndpoints
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.coupon.common.util.analytics.ZeroBasedPosition
import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.savings.landing.view.SavingsCenterActivity
import com.taltelin.mobile.savings.landing.view.SavingsCenterFragment
import com.taltelin.mobile.shoppinglist.awaitMain
import com.taltelin.oktaauth.signInTheApp
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A coupon loaded in the savings center while the network fails, in the running app: it is kept as
 * a pending coupon (shown as loaded) and the coupon load job is scheduled; the job library runs
 * that job through the creator the app gave it at its start, which loads the coupon to the card
 * once the network is back and drops it from the pending coupons.
 */
@RunWith(RobolectricTestRunner::class)
class CouponLoadJobTest {
    private val app = RuntimeEnvironment.getApplication() as TaltelinApplication
    private val backend = Backend.start()
    private val savings = backend.area(SavingsEndpoints::class.java)

    @Before
    fun setUp() {
        // The app's start gave the library its creator.
        val manager = JobManager.instance()
        assertTrue(app.couponJobCreator in manager.field<Any>("mJobCreatorHolder").field<List<JobCreator>>("mJobCreators"))
        // The library's JobManager is one a process and keeps the app it was first made with; the tests
        // share a JVM, so it is made again (the library's reset for tests) with this app and its creator.
        JobManager::class.java.getDeclaredMethod("destroy").apply { isAccessible = true }.invoke(manager)
        JobManager.create(app).addJobCreator(app.couponJobCreator)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aCouponLoadLostToTheNetworkIsPendingUntilTheJobLoadsIt() {
        signInTheApp(app, backend)
        val screen = Robolectric.buildActivity(SavingsCenterActivity::class.java, SavingsCenterActivity.buildIntent(app)).setup().get()
        val coupons = (screen.supportFragmentManager.findFragmentByTag(SavingsCenterFragment.FRAGMENT_TAG) as SavingsCenterFragment).couponViewModel
        val cereal = content(coupons.coupons).first()

        savings.dropClipConnections = true
        coupons.couponActionClicked(cereal.coupon, cereal.state, ZeroBasedPosition(0))
        val request = awaitMain { JobManager.instance().getAllJobRequestsForTag("CouponLoadJob").singleOrNull() }
        assertEquals(listOf("0001"), pendingIds(coupons.pendingCouponRepository.pendingCoupons))
        assertTrue(content(coupons.coupons).first().state is CouponState.Added)
        assertTrue(savings.clipped.values.all { it.isEmpty() })

        savings.dropClipConnections = false
        assertEquals(Job.Result.SUCCESS, runAsThePlatformDoes(request))
        assertEquals(setOf("0001"), savings.clipped.values.single())
        assertEquals(emptyList<String>(), pendingIds(coupons.pendingCouponRepository.pendingCoupons))
    }

    /** What the library's PlatformJobService does when the platform starts the request's job. */
    private fun runAsThePlatformDoes(request: JobRequest): Job.Result {
        var result: Job.Result? = null
        thread {
            val common = JobProxy.Common(app, JobCat("CouponLoadJobTest"), request.jobId)
            val pending = common.getPendingRequest(true, false)!!
            common.markStarting(pending)
            result = common.executeJobRequest(pending, null)
        }
        return awaitMain { result }
    }

    private fun content(coupons: Flow<CouponList>): CouponList.Content =
        runBlocking { withTimeout(10_000) { coupons.first { it is CouponList.Content } as CouponList.Content } }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    private fun pendingIds(pending: Flow<List<PendingCoupon>>) =
        runBlocking { pending.first().map { it.couponId } }
}
