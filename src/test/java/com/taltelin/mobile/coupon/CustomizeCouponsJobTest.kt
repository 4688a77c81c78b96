package com.taltelin.mobile.coupon

import android.content.Context
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.coupon.clipunclip.di.ClipCouponModule
import com.taltelin.mobile.coupon.clipunclip.repository.ClipCouponRepo
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.getcoupons.di.GetCouponsModule
import com.taltelin.mobile.coupon.list.preferences.model.ExclusionCategoriesState
import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponCacheInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponSubGroupMapperInteractor
import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao
import com.taltelin.mobile.coupon.reformation.repository.GetCouponRepo
import com.taltelin.mobile.coupon.reformation.repository.PendingCouponRepository
import com.taltelin.mobile.coupon.tab.vm.AllCouponsListViewModel
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.model.state.StatefulCoupon
import com.taltelin.mobile.digitalcoupons.refinement.view.CouponFilterAndSortViewModel
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Customizing coupons against the backend stand-in: the categories list names the coupons'
 * categories, and a category the shopper unchecks and saves leaves the coupon list.
 */
@RunWith(RobolectricTestRunner::class)
class CustomizeCouponsJobTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()
    private val retrofit = signedInRetrofit(backend, app, signIn(backend))
    private val cache = CouponCacheInteractor(app)
    private val couponRepo = CouponRepo(app, GetCouponsModule().provideGetCouponsApi(retrofit), cache)
    private val preferences = CouponPreferences(app)

    @After
    fun tearDown() = backend.close()

    @Test
    fun excludingACategoryHidesItsCoupons() {
        val coupons = AllCouponsListViewModel(
            couponRepo,
            ClipCouponRepo(
                app, cache, CouponSubGroupMapperInteractor(), PendingCouponRepository(PendingCouponDao()) { it.run() },
                ClipCouponModule().provideClipCouponApi(retrofit),
                CouponServiceAnalyticsInteractor(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)),
                GetCouponRepo(app)
            ),
            object : TaltelinUserManagerComponent {
                override fun isAuthenticated() = true
                override fun getUser(): TaltelinUser? = null
            },
            EnrichedProductWebServiceAdapter(retrofit, app),
            TestTaltelinBannerFactory.createTestTaltelinBanner(),
            preferences
        )
        val categories = CouponFilterAndSortViewModel(couponRepo, preferences)
        coupons.load(null)
        await { titles(coupons).size == 3 && categories.filterGroupsForExclusionsLiveData.value != null }
        categories.refreshFilterGroupsForExclusions(categories.filterGroupsForExclusionsLiveData.value!!)
        categories.fetchExclusionCategories()
        val listed = (categories.exclusionCategoriesStateFlow.value as ExclusionCategoriesState.Success).couponExclusionCategories
        assertEquals(listOf("Beverages", "Breakfast", "Dairy"), listed.map { it.filterCategory.name })

        // The shopper unchecks Breakfast and saves, as the categories list hands them on.
        categories.setExclusionCategories(listed.map { it.filterCategory.copy(isChecked = it.filterCategory.name != "Breakfast") })
        coupons.couponPreferencesUpdated(true)

        await { titles(coupons) == listOf("Save 50¢ on milk", "Save \$2.00 on coffee") }
        val shown = (categories.exclusionCategoriesStateFlow.value as ExclusionCategoriesState.Success).couponExclusionCategories
        assertEquals(listOf(true, false, true), shown.map { it.isCategorySelected })
    }

    private fun titles(viewModel: AllCouponsListViewModel) =
        (viewModel.couponsLiveData.value as? CouponList.Content)?.map(StatefulCoupon::coupon)?.map { it.title }.orEmpty()

    /** Runs the main looper until [done] (the coupons are fetched off the main thread). */
    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
