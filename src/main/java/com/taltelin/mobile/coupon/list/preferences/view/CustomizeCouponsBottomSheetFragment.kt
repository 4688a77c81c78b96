/*
 * Shows the coupon preferences bottom sheet, built in Compose, inside a fragment that shares two
 * activity-scoped view models with its host. The sheet draws its current step from the coupon list
 * view model's state flow and its exclusion options from the filter and sort view model. Clicks in
 * the sheet call back into this fragment, which writes a new sheet state into the coupon view
 * model's mutable flow. Saving stores the chosen exclusions, moves the sheet to FINAL and reloads
 * the coupon list.
 */
package com.taltelin.mobile.coupon.list.preferences.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.coupon.list.preferences.compose.CouponPreferencesBottomSheet
import com.taltelin.mobile.coupon.list.preferences.compose.CouponPreferencesBottomSheetState
import com.taltelin.mobile.coupon.tab.vm.AllCouponsListViewModel
import com.taltelin.mobile.digitalcoupons.refinement.view.CouponFilterAndSortViewModel
import com.taltelin.mobile.search.view.model.FilterCategory
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.update

/**
 * Bottom Sheet that allows user to customise their coupons preference options
 */
class CustomizeCouponsBottomSheetFragment : BaseFragment(),
    CustomizeCouponsBottomSheetClickListener,
    CouponExclusionsClickListener {

    /**
     * Must be injected before either view model is first read, because both lazy delegates below
     * build through this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so sheet state written here is seen by anything else in the same
     * activity that uses this view model.
     */
    private val couponViewModel: AllCouponsListViewModel by activityViewModels { viewModelFactory }
    private val couponFilterAndSortViewModel: CouponFilterAndSortViewModel by activityViewModels { viewModelFactory }
    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return createComposeView {
            // Marks the exclusions intro as seen as soon as the sheet's content is built.
            couponViewModel.setHasUserSeenExclusionsIntro(true)
            val exclusionCategories =
                couponFilterAndSortViewModel.exclusionCategoriesStateFlow.collectAsState()
            // Each new set of exclusion filter groups is pushed back into the view model, and the
            // categories are fetched again. The observer is added once, not on every recomposition.
            LaunchedEffect(Unit) {
                // Tied to the view lifecycle, so the observer is removed when the fragment's view
                // is destroyed.
                couponFilterAndSortViewModel.filterGroupsForExclusionsLiveData.observe(viewLifecycleOwner) { filterGroups ->
                    couponFilterAndSortViewModel.refreshFilterGroupsForExclusions(filterGroups)
                    couponFilterAndSortViewModel.fetchExclusionCategories()
                }
            }
            // The fragment serves as both click listeners, so every sheet action goes to the
            // overrides below.
            CouponPreferencesBottomSheet(
                bottomSheetButtonClick = this,
                couponExclusionsClickListener = this,
                bottomSheetState = couponViewModel.bottomSheetStateFlow.collectAsState().value,
                exclusionCategoryState = exclusionCategories.value
            )
        }
    }

    /**
     * Allows for customisation of the bottom sheet with the provided param.
     */
    override fun onClick(bottomSheetState: CouponPreferencesBottomSheetState) {
        // The lambda ignores the old value, so the given state replaces whatever step the sheet
        // was on.
        couponViewModel.bottomSheetMutableFlow.update { bottomSheetState }
    }

    override fun onBackClick() {
        couponViewModel.bottomSheetMutableFlow.update { CouponPreferencesBottomSheetState.INITIAL }
    }

    override fun onDismissClick() {
        couponViewModel.bottomSheetMutableFlow.update { CouponPreferencesBottomSheetState.DISMISS }
    }

    override fun onSaveClick(filterCategories: List<FilterCategory>) {
        couponFilterAndSortViewModel.setExclusionCategories(filterCategories)
        // Exclusions are stored before the refresh, so the reloaded list can use the new choices.
        couponViewModel.bottomSheetMutableFlow.update { CouponPreferencesBottomSheetState.FINAL }
        couponViewModel.refresh()
    }

    companion object {
        const val FRAGMENT_TAG = "CustomizeCouponsBottomSheetFragment"
        fun newInstance(): CustomizeCouponsBottomSheetFragment {
            return CustomizeCouponsBottomSheetFragment()
        }
    }
}
