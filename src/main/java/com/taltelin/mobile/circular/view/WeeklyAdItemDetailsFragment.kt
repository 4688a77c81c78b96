/*
 * Shows a weekly ad item's details and supplies the view that the bottom sheet shares. The item
 * travels in the arguments under ARG_ITEM, so it survives recreation. weeklyAdItemDetailsView
 * lists the item's non-blank texts and adds a button that puts the item on the active shopping
 * list through the host's view model.
 */
package com.taltelin.mobile.circular.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.events.circular.WeeklyAdAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import kotlinx.coroutines.launch

/** A weekly ad item's details (title, price, description) with a button that puts it on the list. */
class WeeklyAdItemDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        weeklyAdItemDetailsView(this, requireArguments().getParcelable(ARG_ITEM)!!)

    companion object {
        // Internal so that the bottom sheet writes and reads the item under the same key.
        internal const val ARG_ITEM = "WeeklyAdItem"

        operator fun invoke(
            modalityType: ModalityType?,
            storeId: StoreId?,
            item: WeeklyAdItem,
            analytics: WeeklyAdAnalytics,
        ) = WeeklyAdItemDetailsFragment().apply { arguments = bundleOf(ARG_ITEM to item) }
    }
}

/**
 * The details of [item]; its button adds the item to the active shopping list through the weekly
 * ad view model that the host activity holds.
 */
internal fun weeklyAdItemDetailsView(fragment: Fragment, item: WeeklyAdItem): View {
    val context = fragment.requireContext()
    // Keyed to the activity, so this is the instance the host created with its factory, and it
    // carries the host's print view search term.
    val viewModel = ViewModelProvider(fragment.requireActivity())[WeeklyAdCircularsViewModel::class.java]
    return LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(32, 32, 32, 32)
        // Title, price and description, in that order; null or blank ones get no row, so an item
        // without a description shows two lines.
        listOf(item.title, item.priceString, item.description).filterNot { it.isNullOrBlank() }.forEach {
            addView(TextView(context).apply { text = it })
        }
        addView(Button(context).apply {
            setText(R.string.weekly_ad_add_to_list)
            // The first tap disables the button so that the item is not added twice, and it stays
            // disabled; its label changes to added once the call returns.
            setOnClickListener { button ->
                button.isEnabled = false
                // The fragment's scope cancels the add if the fragment is destroyed first.
                fragment.lifecycleScope.launch {
                    viewModel.addWeeklyAdItemToList(
                        item = item,
                        user = null,
                        pageName = AnalyticsPageName.WeeklyAd.WeeklyAdPrintView,
                        appPageName = AppPageName.WeeklyadsWeeklyadPrintview,
                        search = viewModel.printViewSearchTerm
                    )
                    setText(R.string.weekly_ad_added_to_list)
                }
            }
        })
    }
}
