/*
 * Shows one row per GiftCardOption with a slider that edits that option's cost, writing the new
 * cost straight back into the shared list and reporting the sum of all costs to the
 * SeekbarChangeListener. Binding sets the slider from the stored cost and then calls setProgress,
 * so every bind also pushes a total. Slider release and the minus and plus icons all go through
 * setProgress, which updates the item, the label and then the listener, in that order.
 */
package com.taltelin.mobile.giftcard.fuelrewards.adapterV2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.taltelin.mobile.databinding.GiftCardItemLayoutBinding
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardOption
import java.text.DecimalFormat

@StabilityInferred(parameters = 0)
class FuelRewardsAdapter(
    val list: ArrayList<GiftCardOption>,
    val listener: SeekbarChangeListener
) :
    RecyclerView.Adapter<FuelRewardsAdapter.FuelRewardsViewHolder>() {

    /**
     * Groups thousands with commas, so a cost of 1250 shows as "$1,250".
     */
    private val formatter = DecimalFormat("#,###")

    /**
     * Sums the cost of every option in the list, not only the visible rows; an empty list gives 0.
     */
    fun getTotalCost(): Int {
        var total = 0
        list.forEach { total += it.cost }
        return total
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FuelRewardsViewHolder {
        return FuelRewardsViewHolder(
            GiftCardItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: FuelRewardsViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = list.size

    inner class FuelRewardsViewHolder(val binding: GiftCardItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemPosition: Int) {

            val categoryOption = list[itemPosition]

            binding.categoryTitle.text = "${categoryOption.name}:"

            binding.gccSeekbar.value = categoryOption.cost.toFloat()

            categoryOption.let {
                setProgress(it, categoryOption.cost)
            }

            // Holders are recycled, so the old touch listener is cleared first; otherwise a reused
            // row would also write to the option it showed before.
            binding.gccSeekbar.clearOnSliderTouchListeners()
            binding.gccSeekbar.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    categoryOption.let {
                        setProgress(it, slider.value.toInt())
                    }
                }
            })

            // Steps down by 25 unless the slider reads exactly 0; for example, 100 becomes 75, and
            // 75 is stored and reported.
            binding.seekbarIconPrefix.setOnClickListener {
                var value = binding.gccSeekbar.value.toInt()

                if (value != 0) {
                    value -= 25
                    binding.gccSeekbar.value = value.toFloat()
                    categoryOption.let {
                        setProgress(it, value.toInt())
                    }
                }
            }

            binding.seekbarIconSuffix.setOnClickListener {
                var value = binding.gccSeekbar.value.toInt()

                // Steps up by 25 unless the slider reads exactly 1000; for example, 975 becomes
                // 1000.
                if (value != 1000) {
                    value += 25
                    binding.gccSeekbar.value = value.toFloat()
                    categoryOption.let {
                        setProgress(it, value.toInt())
                    }
                }
            }

        }

        private fun setProgress(
            it: GiftCardOption,
            progress: Int
        ) {
            // Mutates the option in the shared list, so the getTotalCost call two lines below
            // already includes the new value.
            it.cost = progress
            binding.categoryTotal.text = "$" + formatter.format(progress)
            listener.onUpdateProgress(getTotalCost())
        }
    }
}
