/*
 * Shows one slider row per gift card option and keeps a running total of the amounts chosen across
 * all rows. `bind` reads an option from the shared `list`, then sets its slider and its label.
 * Releasing the slider or tapping the minus or plus icon calls `setProgress`. `setProgress` writes
 * the new amount into that option's `cost`, sums `cost` over every option in `list`, and reports
 * the total to `listener` together with the control that caused the change. Because each row
 * mutates the same list in place, the reported total reflects every row.
 */
package com.taltelin.mobile.giftcard.fuelrewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.taltelin.analytics.scenarios.ToggleIt
import com.taltelin.mobile.databinding.GiftCardItemLayoutBinding
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardOption
import java.text.DecimalFormat

/**
 * @param list       [ArrayList]  entire list
 * @param listener   [SeekbarChangeListener] seekbar change listener
 */
class FuelRewardsAdapter(
    val list: ArrayList<GiftCardOption>,
    val listener: SeekbarChangeListener
) : RecyclerView.Adapter<FuelRewardsAdapter.FuelRewardsViewHolder>() {

    /**
     * Groups thousands without decimals, so 1000 is shown as "1,000" and the label reads "$1,000".
     */
    private val formatter = DecimalFormat("#,###")

    inner class FuelRewardsViewHolder(val binding: GiftCardItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemPosition: Int) {
            val option = list[itemPosition]
            binding.categoryTitle.text = "${option.name}:"
            binding.gccSeekbar.value = option.cost.toFloat()
            // This runs on every bind, so the listener also receives the total whenever a row is
            // drawn or recycled, not only when the user acts.
            setProgress(option, option.cost, ToggleIt.ToggledState.Slider)

            // Recycled holders would otherwise keep listeners that capture an earlier row's
            // option, and would update the wrong option's cost.
            binding.gccSeekbar.clearOnSliderTouchListeners()
            binding.gccSeekbar.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }

                // Only the release of a drag is handled, so cost changes and the listener fires
                // once per gesture rather than on each step.
                override fun onStopTrackingTouch(slider: Slider) {
                    setProgress(option, slider.value.toInt(), ToggleIt.ToggledState.Slider)
                }
            })

            // Step down by 25 unless already at the minimum
            binding.seekbarIconPrefix.setOnClickListener {
                var progress = binding.gccSeekbar.value.toInt()
                if (progress != 0) {
                    progress -= 25
                    // Setting the value from code does not fire the touch listener, so
                    // `setProgress` is called explicitly; for example, 100 becomes 75 and is
                    // reported as Decrement.
                    binding.gccSeekbar.value = progress.toFloat()
                    setProgress(option, progress, ToggleIt.ToggledState.Decrement)
                }
            }

            // Step up by 25 unless already at the maximum
            binding.seekbarIconSuffix.setOnClickListener {
                var progress = binding.gccSeekbar.value.toInt()
                if (progress != 1000) {
                    progress += 25
                    binding.gccSeekbar.value = progress.toFloat()
                    setProgress(option, progress, ToggleIt.ToggledState.Increment)
                }
            }
        }

        private fun setProgress(
            it: GiftCardOption,
            progress: Int,
            toggleItState: ToggleIt.ToggledState
        ) {
            // Mutates the item held in `list`, which `getTotalCost` then sums.
            it.cost = progress
            binding.categoryTotal.text = "\$${formatter.format(progress)}"
            listener.onUpdateProgress(getTotalCost(), toggleItState)
        }

        // For example, costs of 100, 250 and 0 give a total of 350.
        private fun getTotalCost() = list.sumOf { it.cost }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FuelRewardsViewHolder(
        GiftCardItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: FuelRewardsViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = list.size
}
