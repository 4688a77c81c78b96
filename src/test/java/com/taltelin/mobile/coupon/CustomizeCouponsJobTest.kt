package com.taltelin.mobile.coupon

import com.taltelin.backend.Backend
import com.taltelin.mobile.coupon.list.preferences.model.ExclusionCategoriesState
import com.taltelin.mobile.coupon.tab.vm.AllCouponsListViewModel
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.model.state.StatefulCoupon
import com.taltelin.mobile.digitalcoupons.refinement.view.CouponFilterAndSortViewModel
import com.taltelin.oktaauth.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Customizing coupons against the backend stand-in: the categories list names the coupons'
 * categories, and a category the shopper unchecks and saves leaves the coupon list.
 */
@RunWith(RobolectricTestRunner::class)
class CustomizeCouponsJobTest {
    private val backend = Backend.start()
    private val parts = CouponParts(RuntimeEnvironment.getApplication(), backend)

    @After
    fun tearDown() = backend.close()

    @Test
    fun excludingACategoryHidesItsCoupons() {
        val coupons = parts.listViewModel
        val categories = CouponFilterAndSortViewModel(parts.couponRepo, parts.preferences)
        coupons.load(null)
        awaitMain { titles(coupons).size == 3 && categories.filterGroupsForExclusionsLiveData.value != null }
        categories.refreshFilterGroupsForExclusions(categories.filterGroupsForExclusionsLiveData.value!!)
        categories.fetchExclusionCategories()
        val listed = (categories.exclusionCategoriesStateFlow.value as ExclusionCategoriesState.Success).couponExclusionCategories
        assertEquals(listOf("Beverages", "Breakfast", "Dairy"), listed.map { it.filterCategory.name })

        // The shopper unchecks Breakfast and saves, as the categories list hands them on.
        categories.setExclusionCategories(listed.map { it.filterCategory.copy(isChecked = it.filterCategory.name != "Breakfast") })
        coupons.couponPreferencesUpdated(true)

        awaitMain { titles(coupons) == listOf("Save 50¢ on milk", "Save \$2.00 on coffee") }
        val shown = (categories.exclusionCategoriesStateFlow.value as ExclusionCategoriesState.Success).couponExclusionCategories
        assertEquals(listOf(true, false, true), shown.map { it.isCategorySelected })
    }

    private fun titles(viewModel: AllCouponsListViewModel) =
        (viewModel.couponsLiveData.value as? CouponList.Content)?.map(StatefulCoupon::coupon)?.map { it.title }.orEmpty()
}
