/*
 * Shows a fixed list of perk items as cards in a RecyclerView. onCreateViewHolder inflates a card
 * binding and wraps it in a holder. onBindViewHolder picks the item at the given position and
 * hands it to the holder's bind. bind renders the title and description as HTML spans and loads
 * the icon from the item's drawable name. The list is set once in the constructor and never
 * changes, so the adapter never needs notify calls.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.membership.enrollment.databinding.MembershipCardBenefitsItemBinding
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostPerkItem
import com.taltelin.mobile.membership.enrollment.util.getDrawable
import com.taltelin.mobile.membership.enrollment.util.htmlSpan

/**
 * With the default empty list, getItemCount returns 0 and no cards are created.
 */
class MembershipBenefitsRecyclerViewAdapter(
    private val benefits: List<BoostPerkItem> = emptyList()
) :
    RecyclerView.Adapter<MembershipBenefitsRecyclerViewAdapter.MembershipBenefitCardViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MembershipBenefitCardViewHolder {
        // Passing parent with attachToParent false gives the card layout params, and RecyclerView
        // attaches the view itself.
        val binding = MembershipCardBenefitsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MembershipBenefitCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MembershipBenefitCardViewHolder, position: Int) {
        // RecyclerView only binds positions below getItemCount, so the index stays inside
        // benefits.
        holder.bind(benefits[position])
    }

    override fun getItemCount(): Int {
        return benefits.size
    }

    class MembershipBenefitCardViewHolder(private val binding: MembershipCardBenefitsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(membershipBenefit: BoostPerkItem) {
            binding.membershipCardItemTitle.text = membershipBenefit.title.htmlSpan()
            binding.membershipCardItemText.text = membershipBenefit.description.htmlSpan()
            val context = binding.root.context
            // The icon is looked up by its name string through the util getDrawable extension, and
            // the result is passed straight to setImageDrawable.
            val iconDrawableId =
                context.getDrawable(membershipBenefit.iconDrawableName)
            binding.membershipCardIcon.setImageDrawable(
                iconDrawableId
            )
        }
    }
}
