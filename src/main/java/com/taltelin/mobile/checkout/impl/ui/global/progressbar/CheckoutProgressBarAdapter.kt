/*
 * Shows checkout progress as a row of step views at even positions, with divider views in the odd
 * positions between them. setSteps stores the list, rebuilds the position-to-step map and
 * refreshes the whole list, so it has to run before any step is bound. Every item is given an
 * equal share of the parent's measured width. Each step holder receives its step and the total
 * item count.
 */
package com.taltelin.mobile.checkout.impl.ui.global.progressbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.impl.R
import java.util.HashMap

class CheckoutProgressBarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var checkoutProgressSteps: List<CheckoutProgressStep> = emptyList()
    /**
     * Assigned only in buildPositionToCheckoutStepMap; before the first setSteps, getItemCount
     * returns 0, so nothing reads it.
     */
    private lateinit var positionToCheckoutProgressStepMap: HashMap<Int, CheckoutProgressStep>

    fun setSteps(checkoutProgressSteps: List<CheckoutProgressStep>) {
        this.checkoutProgressSteps = checkoutProgressSteps
        buildPositionToCheckoutStepMap()
        // Full refresh, since the item count and the step at each position can both change.
        notifyDataSetChanged()
    }

    /**
     * View types are layout resource ids, so onCreateViewHolder switches on them directly.
     */
    override fun getItemViewType(position: Int): Int {
        // odd positions are dividers between the circles
        return when (position % 2 == 0) {
            true -> R.layout.checkout_progress_step
            else -> R.layout.checkout_progress_step_divider
        }
    }

    /**
     * Example: 3 steps give 5 items (step, divider, step, divider, step).
     */
    override fun getItemCount(): Int {
        // We need to return steps * 2 - 1 because
        // we have a divider for the spaces between the circles
        return if (checkoutProgressSteps.isEmpty()) 0 else checkoutProgressSteps.size * 2 - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Example: a parent 1000 px wide with 5 items gives each item 200 px; steps wrap their
        // height.
        var layoutParams = ConstraintLayout.LayoutParams(parent.measuredWidth / itemCount, ViewGroup.LayoutParams.WRAP_CONTENT)
        return when (viewType) {
            R.layout.checkout_progress_step -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.checkout_progress_step,
                        parent,
                        false
                )
                CheckoutProgressBarStepViewHolder(view)
            }
            R.layout.checkout_progress_step_divider -> {
                val width = parent.measuredWidth / itemCount
                // Dividers fill the row's height instead of wrapping it.
                layoutParams = ConstraintLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.checkout_progress_step_divider,
                        parent,
                        false
                )
                CheckoutProgressBarStepDividerViewHolder(view)
            }
            else -> {
                throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
            }
        }.also {
            // Replaces the params produced during inflation with the width computed above.
            it.itemView.layoutParams = layoutParams
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            R.layout.checkout_progress_step -> {
                val stepHolder = holder as CheckoutProgressBarStepViewHolder
                // Only even positions reach this branch, and the map covers every even position
                // below itemCount, so the lookup succeeds once setSteps has run.
                val checkoutProgressStep = positionToCheckoutProgressStepMap[position]!!
                stepHolder.bind(checkoutProgressStep, itemCount)
            }
            R.layout.checkout_progress_step_divider -> {
                val dividerHolder = holder as CheckoutProgressBarStepDividerViewHolder
            }
        }
    }

    /**
     * The first step goes to position 0, and each later step to an odd slot and the even slot
     * after it. Example with steps A, B, C: 0→A, 1→B, 2→B, 3→C, 4→C, so the even positions 0, 2, 4
     * hold A, B, C in order.
     */
    private fun buildPositionToCheckoutStepMap() {
        positionToCheckoutProgressStepMap = HashMap()
        var currentPosition = 0
        checkoutProgressSteps.forEach { checkoutProgressStep ->
            when (currentPosition % 2 == 0) {
                true -> {
                    positionToCheckoutProgressStepMap[currentPosition] = checkoutProgressStep
                    currentPosition++
                }
                else -> {
                    positionToCheckoutProgressStepMap[currentPosition] = checkoutProgressStep
                    positionToCheckoutProgressStepMap[currentPosition + 1] = checkoutProgressStep
                    currentPosition += 2
                }
            }
        }
    }

    class CheckoutProgressBarStepDividerViewHolder(
            view: View
    ) : RecyclerView.ViewHolder(view)
}
