/*
 * Displays a fixed list of benefit perks, one row per item, with each row showing the perk's title
 * and an icon resolved from the perk's drawable name.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.membership.enrollment.databinding.SuccessMembershipCardBenefitsItemBinding
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostPerkItem
import com.taltelin.mobile.membership.enrollment.util.getDrawable
import com.taltelin.mobile.membership.enrollment.util.htmlSpan

/**
 * The list is set only at construction and the adapter makes no notify calls, so showing different
 * perks needs a new adapter; the empty default gives zero rows.
 */
class MembershipSuccessBenefitsRecyclerViewAdapter(private val benefits: List<BoostPerkItem> = emptyList()) :
    RecyclerView.Adapter<MembershipSuccessBenefitsRecyclerViewAdapter.MembershipBenefitCardViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MembershipBenefitCardViewHolder {
        return MembershipBenefitCardViewHolder(
            SuccessMembershipCardBenefitsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MembershipBenefitCardViewHolder, position: Int) {
        holder.bind(benefits[position])
    }

    override fun getItemCount() = benefits.size

    class MembershipBenefitCardViewHolder(private val binding: SuccessMembershipCardBenefitsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The title passes through the htmlSpan extension before display. The icon is resolved by
         * the imported getDrawable extension, which takes the perk's icon name string rather than
         * a resource id.
         */
        fun bind(membershipBenefit: BoostPerkItem) {
            binding.membershipCardItemTitle.text =
                membershipBenefit.title.htmlSpan()

            binding.membershipCardIcon.setImageDrawable(
                binding.root.context.getDrawable(membershipBenefit.iconDrawableName)
            )
        }
    }
}
