/*
 * Wires the coupon stack by hand for each test: a fresh Backend with a signed-in retrofit,
 * CouponRepo for fetching, and ClipCouponRepo for loading to and removing from the card. Both
 * repos share one CouponCacheInteractor, and the clip repo also uses a
 * CouponSubGroupMapperInteractor. Tests add offers and set each user's clipped set directly on
 * SavingsEndpoints, then read back through the repos and through a GetCouponRepo on the same
 * context, which sees the rows a fetch stored. Coupons are fetched before they are clipped, and
 * backend changes made after fetching show how cached rows go stale or get refreshed.
 */
package com.taltelin.mobile.coupon

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.SavingsEndpoints
import com.taltelin.mobile.coupon.clipunclip.di.ClipCouponModule
import com.taltelin.mobile.coupon.clipunclip.repository.ClipCouponRepo
import com.taltelin.mobile.coupon.getcoupons.di.GetCouponsModule
import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponCacheInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponSubGroupMapperInteractor
import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao
import com.taltelin.mobile.coupon.reformation.repository.GetCouponRepo
import com.taltelin.mobile.coupon.reformation.repository.PendingCouponRepository
import com.taltelin.mobile.digitalcoupons.domain.CouponId
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.digitalcoupons.service.exceptions.AlreadyAddedException
import com.taltelin.mobile.digitalcoupons.service.exceptions.AlreadyRemovedException
import com.taltelin.mobile.digitalcoupons.service.exceptions.CouponExpiredException
import com.taltelin.mobile.digitalcoupons.service.exceptions.MaxClipCountException
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.telemetry.Telemeter
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Browsing digital coupons and loading them to the card, through the coupon cache and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CouponJobTest {
    private lateinit var backend: Backend
    private lateinit var savings: SavingsEndpoints
    private lateinit var couponRepo: CouponRepo
    private lateinit var clipCouponRepo: ClipCouponRepo
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Shared with clipCouponRepo, so its loaded-to-card set reflects clips made through that repo.
     */
    private val subGroups = CouponSubGroupMapperInteractor()
    /**
     * The one cache given to both repos, and locked and unlocked directly in the last test.
     */
    private lateinit var cache: CouponCacheInteractor

    @Before
    fun setUp() {
        backend = Backend.start()
        savings = backend.area(SavingsEndpoints::class.java)
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        cache = CouponCacheInteractor(context)
        couponRepo = CouponRepo(context, GetCouponsModule().provideGetCouponsApi(retrofit), cache)
        // The pending coupon repository runs each task inline on the calling thread, so its work
        // is done before a clip call returns.
        clipCouponRepo = ClipCouponRepo(
            context, cache, subGroups, PendingCouponRepository(PendingCouponDao()) { it.run() },
            ClipCouponModule().provideClipCouponApi(retrofit),
            CouponServiceAnalyticsInteractor(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)),
            GetCouponRepo(context)
        )
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun browsingCouponsFetchesThemIntoTheCache() = runBlocking {
        // Expires nine days ahead, so it is still active; its type and program map are what the
        // special-offer checks read.
        savings.addOffer(
            SavingsEndpoints.Offer(
                "0005", "Save \$1.00 on bread", "\$1.00 off", "Any loaf.", LocalDate.now().plusDays(9),
                type = "special_offer", programs = mapOf("WDD" to "Weekly Digital Deal")
            )
        )
        // 9999 is not on the backend and is dropped; the result keeps the requested order, 0002
        // before 0001.
        val coupons = couponRepo.getCoupons(listOf("0002", "0001", "9999"))

        assertEquals(listOf("0002", "0001"), coupons.map { it.id })
        assertEquals("Save 50¢ on milk", coupons[0].title)
        assertEquals(listOf(ModalityType.PICKUP, ModalityType.IN_STORE), coupons[0].modalities)
        assertFalse(coupons[0].isAddedToCard)
        // The fetch also stored rows that GetCouponRepo can read by id without another request.
        assertEquals("\$1.00 off", GetCouponRepo(context).getCouponById("0001")!!.masterbrandTitle)
        // A special offer and its programs come back from the cache as the service sent them.
        val special = couponRepo.getCoupon(CouponId("0005"))
        assertTrue(special.isSpecialOfferType)
        assertEquals("Weekly Digital Deal", special.programs!!.single().displayName)
        assertFalse(coupons[0].isSpecialOfferType)
    }

    @Test
    fun clippingLoadsTheCouponToTheCardAndUnclippingRemovesIt() = runBlocking {
        // 0003 was not fetched before, so getCoupon has to load it.
        val coupon = couponRepo.getCoupon(CouponId("0003"))

        clipCouponRepo.clipCoupon(coupon)
        // The backend's clipped map has one user, whose set is exactly {0003}.
        assertEquals(setOf("0003"), savings.clipped.values.single())
        assertTrue(couponRepo.getCoupon(CouponId("0003")).isAddedToCard)
        // Clipping also updates the subgroup mapper's loaded-to-card set.
        assertEquals(setOf("0003"), subGroups.couponsLoadedToCard.value)

        clipCouponRepo.unclipCoupon("0003")
        assertEquals(emptySet<String>(), savings.clipped.values.single())
        // clearCache = true makes the read reflect the backend rather than the cached row.
        assertFalse(couponRepo.getCoupon(CouponId("0003"), clearCache = true).isAddedToCard)
    }

    @Test
    fun refusalsComeBackAsTheirExceptions() = runBlocking {
        // Expired yesterday, which is what the last refusal in this test relies on.
        savings.addOffer(SavingsEndpoints.Offer("0004", "Save \$3.00", "\$3.00 off", "Gone", LocalDate.now().minusDays(1)))
        // Results follow the requested order, so cached[0] is 0001, cached[1] is 0002 and
        // cached[2] is 0004.
        val cached = couponRepo.getCoupons(listOf("0001", "0002", "0004"))
        // Loaded to the card from another device since the coupons were fetched.
        val userId = backend.area(IdentityEndpoints::class.java).users.values.single().id
        // The backend set is replaced directly, while the cache still says 0001 is not on the
        // card.
        savings.clipped[userId] = mutableSetOf("0001")

        // The refusal comes back as AlreadyAddedException, and the cached row is corrected to
        // added.
        assertTrue(runCatching { clipCouponRepo.clipCoupon(cached[0]) }.exceptionOrNull() is AlreadyAddedException)
        assertTrue(GetCouponRepo(context).getCouponById("0001")!!.isAddedToCard)

        savings.maxClippedCoupons = 1
        // With a maximum of 1 and 0001 already clipped, adding 0002 would make 2, so it is refused
        // and its row stays not added.
        assertTrue(runCatching { clipCouponRepo.clipCoupon(cached[1]) }.exceptionOrNull() is MaxClipCountException)
        assertFalse(GetCouponRepo(context).getCouponById("0002")!!.isAddedToCard)
        // 0002 was never loaded, so removing it is refused as already removed.
        assertTrue(runCatching { clipCouponRepo.unclipCoupon("0002") }.exceptionOrNull() is AlreadyRemovedException)

        // An expired coupon is refused before the backend is asked.
        savings.maxClippedCoupons = 150
        // With the limit raised, expiry is the only reason left to refuse, and the backend set
        // stays {0001}.
        assertTrue(runCatching { clipCouponRepo.clipCoupon(cached[2]) }.exceptionOrNull() is CouponExpiredException)
        assertEquals(setOf("0001"), savings.clipped.getValue(userId))
    }

    @Test
    fun aCouponLockedForLoadingKeepsItsCachedRowThroughARefresh() = runBlocking {
        val coupon = couponRepo.getCoupon(CouponId("0002"))
        // Locked before the backend changes, so the refresh meets a locked row.
        cache.lockCache(coupon)
        val userId = backend.area(IdentityEndpoints::class.java).users.values.single().id
        savings.clipped[userId] = mutableSetOf("0002")

        // The backend now has 0002 clipped, but the locked row keeps isAddedToCard false through
        // this refresh.
        couponRepo.refreshCoupons()
        assertFalse(GetCouponRepo(context).getCouponById("0002")!!.isAddedToCard)

        cache.unlockCache(coupon)
        // After unlocking, the next refresh writes the backend's clipped state into the row.
        couponRepo.refreshCoupons()
        assertTrue(GetCouponRepo(context).getCouponById("0002")!!.isAddedToCard)
    }
}
