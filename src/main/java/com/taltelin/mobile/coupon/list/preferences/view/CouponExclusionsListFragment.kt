/*
 * Shows a Compose screen for choosing coupon exclusion categories and acts as that screen's click
 * listener. Both view models are scoped to the hosting activity, so their state is shared with
 * other screens there. The composable reads categories from a state flow, while a live-data
 * observer refreshes the groups and fetches categories again. Saving writes the selection back and
 * flags the coupon list before leaving; back and dismiss only leave.
 */
package com.taltelin.mobile.coupon.list.preferences.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.coupon.list.preferences.compose.CouponExclusions
import com.taltelin.mobile.coupon.tab.vm.AllCouponsListViewModel
import com.taltelin.mobile.digitalcoupons.refinement.view.CouponFilterAndSortViewModel
import com.taltelin.mobile.search.view.model.FilterCategory
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * Coupon exclusion list fragment.
 */
public class CouponExclusionsListFragment : BaseFragment(),
    CouponExclusionsClickListener {

    /**
     * Companion object.
     */
    public companion object {
        public const val FRAGMENT_TAG: String = "CouponExclusionsListFragment"

        /**
         * @return an instance of [CouponExclusionsListFragment].
         */
        public fun newInstance(): CouponExclusionsListFragment {
            return CouponExclusionsListFragment()
        }
    }

    /**
     * View model factory to be injected from DI.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity scope means other fragments in the same activity get this instance. The factory is
     * read only on first access, so injection must happen before then.
     */
    private val couponFilterAndSortViewModel: CouponFilterAndSortViewModel by activityViewModels {
        viewModelFactory
    }

    private val allCouponsListViewModel: AllCouponsListViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            // Because this runs inside the composed content, the bar is hidden again on each
            // composition.
            hideShowActionBar(useDefaultActionBar = false)
            // collectAsState recomposes the screen each time the flow emits a new category list.
            val exclusionCategories by couponFilterAndSortViewModel
                .exclusionCategoriesStateFlow.collectAsState()

            CouponExclusions(couponExclusionsClickListener = this@CouponExclusionsListFragment, exclusionCategories)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reload the exclusion categories whenever the filter groups change.
        couponFilterAndSortViewModel.filterGroupsForExclusionsLiveData.observe(
            viewLifecycleOwner
        ) {
            couponFilterAndSortViewModel.refreshFilterGroupsForExclusions(it)
            couponFilterAndSortViewModel.fetchExclusionCategories()
        }
    }

    /**
     * Callback to handle back arrow click.
     */
    override fun onBackClick() {
        // Back and dismiss both hand off to the activity's back handling without writing the
        // current selection.
        requireActivity().onBackPressed()
    }

    /**
     * Callback to handle dismiss click.
     */
    override fun onDismissClick() {
        requireActivity().onBackPressed()
    }

    /**
     * Callback to handle save click.
     */
    override fun onSaveClick(filterCategories: List<FilterCategory>) {
        // The categories are stored before the coupon list is flagged with true and the screen is
        // closed.
        couponFilterAndSortViewModel.setExclusionCategories(filterCategories)
        allCouponsListViewModel.couponPreferencesUpdated(true)
        requireActivity().onBackPressed()
    }

    /**
     * Nothing happens if the fragment is detached, the host is not an AppCompatActivity, or it has
     * no support action bar.
     */
    private fun hideShowActionBar(useDefaultActionBar: Boolean) {
        activity?.apply {
            if (useDefaultActionBar) {
                (this as? AppCompatActivity)?.supportActionBar?.show()
            } else {
                (this as? AppCompatActivity)?.supportActionBar?.hide()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Restore the default action bar hidden while this screen was shown.
        hideShowActionBar(useDefaultActionBar = true)
    }
}
