/*
 * Renders one card per membership subscription option and applies screen-wide state to every card
 * on each bind: address availability, sign-in state, and which option is enrolling or has failed.
 * The owner assigns the public properties, and each setter calls notifyMembershipOptionsChanged,
 * which rebinds the list. onBindViewHolder then hands the current option and all that shared state
 * to the holder's bind. Taps on a card go back to the owner through the two constructor callbacks,
 * carrying the tapped option.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.databinding.MembershipOptionCardViewBinding
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostMembershipSubscriptionOption
import com.taltelin.mobile.ui.util.setSafeOnClickListener

class MembershipOptionsRecyclerViewAdapter(
    private val checkAvailabilityOptionSelected: (membershipOption: BoostMembershipSubscriptionOption) -> Unit,
    private val enrollNowOptionSelected: (membershipOption: BoostMembershipSubscriptionOption) -> Unit,
    private val isMembershipRenewalEnabled: Boolean = false
) :
    RecyclerView.Adapter<MembershipOptionsRecyclerViewAdapter.MembershipOptionCardViewHolder>() {

    /**
     * Passed to every holder created here, so the nested benefit lists of all cards draw item
     * views from one pool instead of one pool per card.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    var boostMembershipOptions: List<BoostMembershipSubscriptionOption> = listOf()
        set(value) {
            // Notifies only when the new list is not equal to the old one. A size change forces a
            // full refresh, because a range update over the new size cannot express added or
            // removed rows. Example: going from 3 options to 2 takes the notifyDataSetChanged
            // path, while swapping 3 options for 3 others rebinds rows 0 to 2.
            if (field != value) {
                val contentsSizeChanged = field.size != value.size
                field = value
                notifyMembershipOptionsChanged(contentsSizeChanged)
            }
        }

    /**
     * Unlike boostMembershipOptions, this setter and the isUserAuthenticated setter notify on
     * every assignment, so even an unchanged value rebinds all cards.
     */
    var isAddressAvailable: Boolean = false
        set(value) {
            field = value
            notifyMembershipOptionsChanged()
        }

    var isUserAuthenticated: Boolean = false
        set(value) {
            field = value
            notifyMembershipOptionsChanged()
        }

    /**
     * Any non-null id disables the enroll button on every card, and only the card with the
     * matching id is put in its loading state; null re-enables all of them.
     */
    var enrollingLoadingForId: String? = null
        set(value) {
            field = value
            notifyMembershipOptionsChanged(false)
        }

    /**
     * Only the card whose option id equals this value shows the checkout failure message; null
     * hides the message on all cards.
     */
    var enrollingFailedForId: String? = null
        set(value) {
            field = value
            notifyMembershipOptionsChanged(false)
        }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyMembershipOptionsChanged(hasDifferentContentSize: Boolean = false) {
        if (hasDifferentContentSize) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, boostMembershipOptions.size)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MembershipOptionCardViewHolder {
        return MembershipOptionCardViewHolder(
            MembershipOptionCardViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            viewPool
        )
    }

    override fun onBindViewHolder(holder: MembershipOptionCardViewHolder, position: Int) {
        holder.bind(
            boostMembershipOptions[position],
            checkAvailabilityOptionSelected,
            enrollNowOptionSelected,
            isAddressAvailable,
            isUserAuthenticated,
            enrollingLoadingForId,
            enrollingFailedForId,
            isMembershipRenewalEnabled
        )
    }

    override fun getItemCount() = boostMembershipOptions.size

    class MembershipOptionCardViewHolder(
        private val binding: MembershipOptionCardViewBinding,
        private val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            membershipOption: BoostMembershipSubscriptionOption,
            checkAvailabilityListener: (membershipOption: BoostMembershipSubscriptionOption) -> Unit,
            enrollNowListener: (membershipOption: BoostMembershipSubscriptionOption) -> Unit,
            isAddressAvailable: Boolean,
            isUserAuthenticated: Boolean,
            enrollingLoadingForId: String?,
            enrollingFailedForId: String?,
            isMembershipRenewalEnabled: Boolean
        ) {
            binding.membershipPrice.setSuperScriptStyle(true)
            binding.membershipPrice.setPrice(membershipOption.price)
            binding.membershipPriceDuration.text = membershipOption.duration
            binding.membershipAutoRenewal.visibility =
                if (isMembershipRenewalEnabled) View.VISIBLE else View.GONE
            // A new benefits adapter is set on every bind, so a recycled holder always lists this
            // option's benefits rather than those of the option it showed before.
            binding.membershipBenefitsRecyclerview.apply {
                setRecycledViewPool(viewPool)
                adapter = MembershipBenefitsRecyclerViewAdapter(membershipOption.benefits)
            }

            // Without an address, only the check-availability button shows. With one, the enroll
            // button shows, and both its label and its accessibility text read enroll-now for
            // signed-in users and sign-in otherwise.
            if (isAddressAvailable) {
                binding.membershipCheckAvailabilityBtn.visibility = View.GONE

                if (isUserAuthenticated) {
                    binding.membershipEnrollBtn.setKdsButtonText(
                        binding.membershipEnrollBtn.context.getString(
                            R.string.membership_card_enroll_now
                        )
                    )
                    binding.membershipEnrollBtn.contentDescription =
                        binding.membershipEnrollBtn.context.getString(R.string.membership_card_enroll_now)
                } else {
                    binding.membershipEnrollBtn.setKdsButtonText(
                        binding.membershipEnrollBtn.context.getString(
                            R.string.enrollment_sign_in_button
                        )
                    )
                    binding.membershipEnrollBtn.contentDescription =
                        binding.membershipEnrollBtn.context.getString(R.string.enrollment_sign_in_button)
                }

                binding.membershipEnrollBtn.visibility = View.VISIBLE
            } else {
                binding.membershipCheckAvailabilityBtn.visibility = View.VISIBLE
                binding.membershipEnrollBtn.visibility = View.GONE
            }

            // Example: with enrollingLoadingForId set to "b", card "b" shows loading and is
            // disabled, while cards "a" and "c" are disabled without showing loading.
            if (enrollingLoadingForId != null) {
                binding.membershipEnrollBtn.setLoading(membershipOption.id == enrollingLoadingForId)
                binding.membershipEnrollBtn.disable()
            } else {
                binding.membershipEnrollBtn.setLoading(false)
                binding.membershipEnrollBtn.enable()
            }

            if (enrollingFailedForId != null) {
                binding.createCheckoutFailedMessage.visibility =
                    if (membershipOption.id == enrollingFailedForId) View.VISIBLE else View.GONE
            } else {
                binding.createCheckoutFailedMessage.visibility = View.GONE
            }

            // The listeners are replaced on every bind so that a recycled holder reports the
            // option it currently displays.
            binding.membershipCheckAvailabilityBtn.setSafeOnClickListener {
                checkAvailabilityListener(membershipOption)
            }

            binding.membershipEnrollBtn.setSafeOnClickListener {
                enrollNowListener(membershipOption)
            }
        }
    }
}
