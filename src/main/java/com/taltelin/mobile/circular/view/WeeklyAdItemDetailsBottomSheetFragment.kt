/*
 * Shows a weekly ad item's details in a bottom sheet. invoke stores the item in the arguments
 * under the details fragment's key, and onCreateView builds the shared details view from it.
 */
package com.taltelin.mobile.circular.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taltelin.mobile.analytics.events.circular.WeeklyAdAnalytics
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem

/** A weekly ad item's details in a bottom sheet over the print view. */
class WeeklyAdItemDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The item must be in the arguments, which invoke always sets; arguments survive recreation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        weeklyAdItemDetailsView(this, requireArguments().getParcelable(WeeklyAdItemDetailsFragment.ARG_ITEM)!!)

    companion object {
        operator fun invoke(item: WeeklyAdItem, analytics: WeeklyAdAnalytics) =
            WeeklyAdItemDetailsBottomSheetFragment().apply {
                arguments = bundleOf(WeeklyAdItemDetailsFragment.ARG_ITEM to item)
            }
    }
}
