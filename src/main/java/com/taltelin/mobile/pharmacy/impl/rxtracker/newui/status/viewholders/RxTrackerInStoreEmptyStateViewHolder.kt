package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerInstoreEmptyStateViewBinding

/**
 *  View holder for the in-store empty state view
 */

class RxTrackerInStoreEmptyStateViewHolder(
    binding: RxtrackerInstoreEmptyStateViewBinding
) : RecyclerView.ViewHolder(binding.root)
