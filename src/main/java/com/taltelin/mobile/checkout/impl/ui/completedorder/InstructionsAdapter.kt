/*
 * Shows a list of InstructionDetails in a RecyclerView, inflating one instructions_view_holder row
 * per entry and passing each row the host so link taps can reach navigation. setInstructionsList
 * replaces the whole list and redraws every row, with no item identity tracked.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel.InstructionDetails
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel.OrderCompleteNavigation

/**
 * The adapter for instruction details.
 */
internal class InstructionsAdapter(private val host: InstructionsAdapterHost) :
    RecyclerView.Adapter<InstructionsViewHolder>() {

    init {
        // Without stable ids, notifyDataSetChanged rebinds every row instead of matching rows by
        // id.
        setHasStableIds(false)
    }

    /**
     * Starts empty, so the item count is zero and nothing binds until setInstructionsList is
     * called.
     */
    private var instructionList: List<InstructionDetails> = emptyList()

    fun setInstructionsList(instructionsList: List<InstructionDetails>) {
        instructionList = instructionsList
        // Use DiffUtil if more complex scenarios/varied set of instructions needs to be shown
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.instructions_view_holder, parent, false)
        return InstructionsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return instructionList.size
    }

    override fun onBindViewHolder(holder: InstructionsViewHolder, position: Int) {
        holder.bind(instructionList[position], host)
    }

    interface InstructionsAdapterHost {

        fun navigateTo(linkText: String, destination: OrderCompleteNavigation)
    }
}
