package com.taltelin.mobile.digitalcoupons.refinement.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.getcoupons.model.FilterSummaryByType
import com.taltelin.mobile.coupon.list.preferences.model.CouponExclusionCategory
import com.taltelin.mobile.coupon.list.preferences.model.ExclusionCategoriesState
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.search.view.model.FilterCategory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The coupon categories the shopper can choose to see or leave out of the coupon list: those of
 * the coupon list's filter groups, each checked unless the shopper excluded it.
 */
class CouponFilterAndSortViewModel @Inject constructor(
    couponRepo: CouponRepo,
    private val couponPreferences: CouponPreferences
) : ViewModel() {

    /** The filter groups that came with the shopper's coupons. */
    val filterGroupsForExclusionsLiveData: LiveData<FilterSummaryByType> = couponRepo.filterGroupsLiveData

    private var filterGroupsForExclusions: FilterSummaryByType? = null

    private val exclusionCategoriesMutableStateFlow =
        MutableStateFlow<ExclusionCategoriesState>(ExclusionCategoriesState.Loading)
    val exclusionCategoriesStateFlow: StateFlow<ExclusionCategoriesState> = exclusionCategoriesMutableStateFlow

    fun refreshFilterGroupsForExclusions(filterGroups: FilterSummaryByType) {
        filterGroupsForExclusions = filterGroups
    }

    /** Lists the categories of the filter groups, the excluded ones unchecked; loading until they came. */
    fun fetchExclusionCategories() {
        val categories = filterGroupsForExclusions?.categories?.options ?: return
        val excluded = couponPreferences.excludedCategories
        exclusionCategoriesMutableStateFlow.value = ExclusionCategoriesState.Success(
            categories.mapNotNull { it.name }.map { name ->
                CouponExclusionCategory(FilterCategory(name, isChecked = name !in excluded, isCategory = true), name !in excluded)
            }
        )
    }

    /** Keeps the categories the shopper unchecked out of the coupon list. */
    fun setExclusionCategories(filterCategories: List<FilterCategory>) {
        couponPreferences.excludedCategories =
            filterCategories.filter { it.isCategory && !it.isChecked }.map { it.name }.toSet()
        fetchExclusionCategories()
    }
}
