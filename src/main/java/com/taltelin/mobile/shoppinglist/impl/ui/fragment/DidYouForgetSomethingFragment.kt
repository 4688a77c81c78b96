/*
 * Shows a bottom sheet that opens fully expanded, with a recent-items tab and, when the view model
 * reports seasonal products, a seasonal tab. In onCreate it sets the dialog style and asks the
 * activity-scoped DidYouForgetViewModel to load recent and seasonal items. Once the view exists it
 * styles the toolbar, observes tabsLD and wires the two buttons. Each tabsLD value refills the
 * shared tabs list, and a new pager adapter and TabLayoutMediator then read that list.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.taltelin.design.extensions.getColorCompat
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.util.isNightMode
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.FragmentDidYouForgetSomethingBinding
import com.taltelin.mobile.shoppinglist.impl.ui.adapter.DidYouForgetTabAdapter
import com.taltelin.mobile.shoppinglist.impl.ui.model.AvailableTabs
import com.taltelin.mobile.shoppinglist.impl.ui.model.RecentOrderItemWrapper
import com.taltelin.mobile.shoppinglist.impl.ui.model.SeasonalProductWrapperOrderItem
import com.taltelin.mobile.shoppinglist.impl.viewmodel.DidYouForgetViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryViewModel
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject

/** Did you forget something fragment */
@StabilityInferred(parameters = 0)
class DidYouForgetSomethingFragment :
    ViewBindingBottomSheetDialogFragment<FragmentDidYouForgetSomethingBinding>(
        FragmentDidYouForgetSomethingBinding::inflate
    ) {
    /**
     * Must be injected before onCreate reaches the first view model access, because both delegates
     * below read this factory when they first resolve.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so its state is shared with other screens of that activity and
     * outlives this dialog.
     */
    private val didYouForgetViewModel: DidYouForgetViewModel by activityViewModels {
        viewModelFactory
    }
    private val listLibraryViewModel: ListLibraryViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * Tab titles in pager order; the adapter and the mediator hold this same list, so it is
     * cleared and refilled in place rather than replaced.
     */
    private val tabs: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
        // Loading starts here, once per fragment creation, not again each time the view is
        // recreated.
        didYouForgetViewModel.getRecentItemList(true)
        didYouForgetViewModel.getSeasonalItem()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed; a value
        // LiveData already holds is delivered at once.
        setUpObserver()
        setListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // On show, the sheet container is forced to STATE_EXPANDED so it opens at full height; if
        // the container is not found, nothing changes.
        dialog.setOnShowListener { di ->
            val sheetDialog = di as BottomSheetDialog
            val parentLayout = sheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            parentLayout?.let {
                val behaviour = BottomSheetBehavior.from(it)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
    private fun setUpViewPager() {
        // A fresh adapter is built on every tabs update, taking the current tabs list and modality
        // type.
        binding.didYouForgetPager.adapter = DidYouForgetTabAdapter(
            this,
            tabs,
            didYouForgetViewModel.activeModalityType
        )
        // Attached again on every update; each tab's label is read from tabs by position.
        TabLayoutMediator(
            binding.didYouForgetTabs,
            binding.didYouForgetPager
        ) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }

    private fun setUpObserver() {
        didYouForgetViewModel.tabsLD.observe(
            viewLifecycleOwner
        ) {
            handleTabs(it)
        }
    }

    private fun handleTabs(availableTabs: AvailableTabs) {
        tabs.clear()
        // Cases: RecentItems with a seasonal paged list gives [recent, seasonal]; Empty recent
        // with a seasonal paged list gives [recent, seasonal]; any other recent state with a
        // seasonal paged list gives only [seasonal].
        when {
            availableTabs.recentItemsTab is RecentOrderItemWrapper.RecentItems -> {
                tabs.add(getString(R.string.recent_item))
                if (availableTabs.seasonalItemsTab is SeasonalProductWrapperOrderItem.SeasonalItemsPagedList) {
                    tabs.add(didYouForgetViewModel.seasonalTabTitle)
                }
            }
            availableTabs.seasonalItemsTab is SeasonalProductWrapperOrderItem.SeasonalItemsPagedList -> {
                if (availableTabs.recentItemsTab is RecentOrderItemWrapper.Empty) {
                    tabs.add(getString(R.string.recent_item))
                }
                tabs.add(didYouForgetViewModel.seasonalTabTitle)
            }
            else -> {
                tabs.add(getString(R.string.recent_item))
            }
        }
        // Runs only after tabs holds its final titles, since the pager reads that list.
        handleState()
    }

    private fun handleState() {
        setUpViewPager()
    }

    private fun setListener() {
        binding.closeButton.setOnClickListener {
            this.dismiss()
        }
        binding.shoplistButton.setOnClickListener {
            // The view model is activity-scoped, so it can still be called after the sheet is
            // dismissed.
            this.dismiss()
            listLibraryViewModel.canItemsMoveToCart()
        }
    }

    private fun setupToolbar() {
        binding.didYouForgetToolbar.title = getString(R.string.did_you_forget_title)
        binding.didYouForgetToolbar.contentDescription =
            getString(R.string.did_you_forget_title)
        // Night mode takes the theme's appBarBackground attribute; otherwise the fixed white
        // surface color is used.
        binding.didYouForgetToolbar.apply {
            setBackgroundColor(
                if (context.isNightMode()) {
                    context.resolveColorAttribute(
                        R.attr.appBarBackground
                    )
                } else {
                    context.getColorCompat(R.color.kds_surface_color_white)
                }
            )
        }
        binding.didYouForgetToolbar.title = getString(R.string.did_you_forget_title)
        binding.didYouForgetToolbar.contentDescription =
            getString(R.string.did_you_forget_title)
        // The tab strip uses the same color rule as the toolbar so both match.
        binding.didYouForgetTabs.apply {
            setBackgroundColor(
                if (context.isNightMode()) {
                    context.resolveColorAttribute(
                        R.attr.appBarBackground
                    )
                } else {
                    context.getColorCompat(R.color.kds_surface_color_white)
                }
            )
        }
    }

    companion object {
        /**
         * Takes no arguments.
         */
        fun newInstance() = DidYouForgetSomethingFragment()
        /** fragment tag */
        const val FRAGMENT_TAG =
            "DID_YOU_FORGET_SOMETHING_BOTTOM_SHEET_FRAGMENT_TAG"
    }
}
