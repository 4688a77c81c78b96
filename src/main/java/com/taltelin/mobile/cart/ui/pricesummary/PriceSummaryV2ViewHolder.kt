/*
 * Fills one cart price summary card for a single fulfilment modality: a header, a seller list
 * shown only for shipping, an address or store block with a warning when details are missing,
 * payment text, the subtotal, coupon, savings and estimated total rows, and a coupon promotion
 * card. bind runs every step in a fixed order. setupCoupons must stay last, because when the
 * coupon card is shown it builds the card's accessibility text from text that the earlier steps
 * wrote. The coupon rows expand and collapse through a click on their container, and that state
 * lives in the holder across binds.
 */
package com.taltelin.mobile.cart.ui.pricesummary

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.cart.R
import com.taltelin.mobile.databinding.PriceSummaryV2ViewHolderBinding
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.modality.ModalityType

@StabilityInferred(parameters = 0)
class PriceSummaryV2ViewHolder(binding: PriceSummaryV2ViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context
    private val priceSummaryCardView = binding.priceSummaryCardView
    private val priceSummaryHeader = binding.priceSummaryModalityHeader
    private val estimatedSubtotal = binding.subTotal
    private val estimatedSubtotalLabel = binding.subTotalLabel
    private val addressLocationLabel = binding.addressLocationLabel
    private val addressLocation = binding.addressLocation
    private val addressName = binding.addressName
    private val noAddressAvailableWarning = binding.noAddressAvailableWarning
    private val acceptedPaymentType = binding.acceptedPaymentType
    val changeAddressLocation = binding.changeAddressLocation
    val couponsCard = binding.couponsView.couponsCard
    private val couponsHeader = binding.couponsView.couponsHeader
    private val appliedCoupons = binding.couponsView.appliedCoupons
    private val sellersLabel = binding.sellersLabel
    private val sellerList = binding.sellersList
    private val couponLineItemContainer = binding.couponLineItemContainer
    private val couponLineItemChevronIcon = binding.couponDropdown
    private val couponLineItemRecyclerView = binding.couponsRecyclerview
    private val couponLabel = binding.couponsLabel
    private val couponsTotal = binding.couponsTotal
    /**
     * This is the same view as estimatedSubtotalLabel, and the next field is the same view as
     * estimatedSubtotal: both pairs read binding.subTotalLabel and binding.subTotal. So the
     * subtotal text that bind writes from the raw Double is later replaced by
     * setupSubTotalLineItem.
     */
    private val subTotalLabel = binding.subTotalLabel
    private val subTotal = binding.subTotal
    private val taltelinSavingsLabel = binding.taltelinSavingsLabel
    private val taltelinSavingsTotal = binding.taltelinSavingsTotal
    private val estimatedTotalLabel = binding.estimatedTotalLabel
    private val estimatedTotal = binding.estimatedTotal

    private val couponsLineItemAdapter = CouponLineItemAdapter()
    /**
     * Starts collapsed (false). Only toggleCouponLineItems changes it, and bind never resets it,
     * so a rebound holder keeps its last expanded or collapsed state.
     */
    private var couponLineItemsExpanded = false

    fun bind(
        modalityType: ModalityType,
        sellers: List<String>,
        subtotal: Double,
        address: String,
        nameOrCity: String,
        isValidAddress: Boolean,
        availableCoupons: List<Coupon>,
        cartPriceSummary: CartPriceSummary
    ) {
        priceSummaryHeader.text = itemView.context.getString(
            R.string.price_summary_modality_header,
            modalityType.displayName
        )
        // The label is hidden for every modality except SHIP, but its text is still set. The count
        // is passed as a string, so an empty list gives "0".
        sellersLabel.isVisible = modalityType == ModalityType.SHIP
        sellersLabel.text = itemView.context
            .getString(R.string.sellers, sellers.size.toString())
        setupSellersList(modalityType, sellers)

        estimatedSubtotal.text = itemView.context.getString(R.string.estimated_subtotal_qty, subtotal)
        setupAddress(modalityType, address, nameOrCity, isValidAddress)
        acceptedPaymentType.text = if(modalityType == ModalityType.PICKUP) {
            itemView.context.getString(R.string.pickup_accepted_payment_type)
        } else {
            itemView.context.getString(R.string.delivery_and_ship_accepted_payment_type)
        }

        setupSubTotalLineItem(cartPriceSummary.cartSubTotal)
        // A null coupons line item hides the whole coupon row container, including the expandable
        // list.
        cartPriceSummary.couponsLineItem?.let { setupCouponLineItems(it) } ?: couponLineItemContainer.gone()
        setupTaltelinSavingsLineItem(cartPriceSummary.taltelinSavingsLineItem)
        setupEstimatedTotalLineItem(cartPriceSummary.estimatedTotalLineItem)
        // Must run after every setter above, because setupSummaryContentDescription reads the
        // texts and visibilities they leave behind.
        setupCoupons(availableCoupons)
    }

    private fun setupEstimatedTotalLineItem(estimatedTotalLineItem: EstimatedTotalLineItem) {
        estimatedTotalLabel.text = estimatedTotalLineItem.title.asString(context)
        estimatedTotal.text = estimatedTotalLineItem.amount.asString(context)
    }

    private fun setupTaltelinSavingsLineItem(taltelinSavingsLineItem: TaltelinSavingsLineItem) {
        taltelinSavingsLabel.text = taltelinSavingsLineItem.title.asString(context)
        taltelinSavingsTotal.text = taltelinSavingsLineItem.amount.asString(context)
    }

    private fun setupSubTotalLineItem(cartSubTotal: SubTotalLineItem) {
        subTotalLabel.text = cartSubTotal.subTotalLabelWithNoOfItems.asString(context)
        subTotal.text = cartSubTotal.subTotal.asString(context)
    }

    /**
     * The adapter is reattached and its list replaced on every bind. The chevron and the list's
     * visibility are left alone here; only the toggle changes them.
     */
    private fun setupCouponLineItems(couponsLineItem: CouponsLineItem) {
        couponLineItemContainer.visible()
        couponLabel.text = couponsLineItem.couponTitleWithCount.asString(context)
        couponsTotal.text = couponsLineItem.couponTotal.asString(context)
        couponLineItemRecyclerView.adapter = couponsLineItemAdapter
        couponsLineItemAdapter.setCouponLineItems(couponsLineItem.couponLineItems)

        // setOnClickListener replaces any earlier listener, so repeated binds leave a single
        // toggle handler.
        couponLineItemContainer.setOnClickListener {
            toggleCouponLineItems(this)
        }
    }

    /**
     * Flips the flag and keeps the chevron and list in step with it. For example, from collapsed
     * (false), a click sets true, shows the up chevron and makes the list visible; the next click
     * reverses all three.
     */
    private fun toggleCouponLineItems(holder: PriceSummaryV2ViewHolder) {
        if (holder.couponLineItemsExpanded) {
            holder.couponLineItemsExpanded = false
            holder.couponLineItemChevronIcon.setImageResource(R.drawable.kds_icons_chevron_down)
            holder.couponLineItemRecyclerView.gone()
        } else {
            holder.couponLineItemsExpanded = true
            holder.couponLineItemChevronIcon.setImageResource(R.drawable.kds_icons_chevron_up)
            holder.couponLineItemRecyclerView.visible()
        }
    }

    private fun setupSellersList(modalityType: ModalityType, sellers: List<String>) {
        if (modalityType == ModalityType.SHIP) {
            sellerList.isVisible = true
            // For example, ["A", "B"] gives "A, B"; an empty list gives an empty string.
            sellerList.text = sellers.joinToString(", ")
        } else {
            sellerList.isVisible = false
        }
    }

    private fun setupAddress(
        modalityType: ModalityType,
        address: String,
        nameOrCity: String,
        isValidAddress: Boolean
    ) {
        addressLocationLabel.text = if (modalityType == ModalityType.PICKUP) {
            itemView.context.getString(R.string.pickup_location)
        } else {
            itemView.context.getString(R.string.delivery_ship_address, modalityType.displayName)
        }

        // Any one failure shows the warning. For example, a valid address with an empty nameOrCity
        // still hides both address views and offers "add" instead of "change" or "edit".
        if (!isValidAddress || address.isEmpty() || nameOrCity.isEmpty()) {
            val title = if (modalityType == ModalityType.PICKUP) {
                itemView.context.getString(R.string.pricing_no_store_warning)
            } else {
                itemView.context.getString(R.string.pricing_no_address_warning)
            }

            // The same text goes to the accessibility description, and
            // setupSummaryContentDescription later reads messageLabel back.
            noAddressAvailableWarning.messageLabel = title
            noAddressAvailableWarning.contentDescription = title
            noAddressAvailableWarning.visible()
            addressLocation.gone()
            addressName.gone()
            changeAddressLocation.text = if (modalityType == ModalityType.PICKUP) {
                itemView.context.getString(R.string.add_store)
            } else {
                itemView.context.getString(R.string.add_address)
            }
        } else {
            addressLocation.visible()
            addressName.visible()
            noAddressAvailableWarning.gone()
            addressLocation.text = address
            addressName.text = nameOrCity
            changeAddressLocation.text = if (modalityType == ModalityType.PICKUP) {
                itemView.context.getString(R.string.change_store)
            } else {
                itemView.context.getString(R.string.edit_address)
            }
        }
    }

    private fun setupCoupons(availableCoupons: List<Coupon>) {
        when {
            availableCoupons.isEmpty() -> {
                couponsCard.gone()
            }

            // A non-empty list with no addable coupon counts as all applied, and the link leads to
            // clipped coupons.
            !(availableCoupons.any { it.isCanBeAdded }) -> {
                couponsCard.visible()

                couponsHeader.text = itemView.context.getString(R.string.all_coupons_applied)
                appliedCoupons.text = (itemView.context.getString(R.string.view_clipped_coupons))
                appliedCoupons.contentDescription = ("${appliedCoupons.text} link")
            }

            availableCoupons.any { it.isCanBeAdded } -> {
                couponsCard.visible()

                couponsHeader.text = (itemView.context.getString(R.string.dont_miss_on_savings))
                // Only addable coupons are counted. For example, 5 coupons of which 2 are addable
                // give "2".
                appliedCoupons.text = (
                    itemView.context.getString(
                        R.string.view_qty_coupons,
                        availableCoupons.count { it.isCanBeAdded }.toString()
                    )
                    )
                appliedCoupons.contentDescription = ("${appliedCoupons.text} link")
            }

            else -> {
                couponsCard.gone()
            }
        }

        // When the coupon card ends up hidden, the card's description is not rebuilt and keeps
        // whatever value it had before.
        if (couponsCard.visibility == View.VISIBLE) setupSummaryContentDescription()
    }

    private fun setupSummaryContentDescription() {
        // When the label is hidden this part is empty, and the template still adds its ". "
        // separator after it.
        val sellersContent = if (sellersLabel.visibility == View.VISIBLE) "${sellersLabel.text}. ${sellerList.text}" else ""

        // Uses the warning text when the warning is showing, otherwise the address line and the
        // name or city.
        val addressContent = if (noAddressAvailableWarning.visibility == View.VISIBLE) {
            noAddressAvailableWarning.messageLabel
        } else {
            "${addressLocation.text}. ${addressName.text}"
        }

        // Joins the parts in reading order: header, sellers, subtotal, coupon card header and
        // link, address label, action text, address or warning, and payment type.
        priceSummaryCardView.contentDescription = "${priceSummaryHeader.text} " +
            "$sellersContent. " +
            "${estimatedSubtotalLabel.text}. ${estimatedSubtotal.text}. " +
            "${couponsHeader.text}. ${appliedCoupons.contentDescription}. " +
            "${addressLocationLabel.text}. " +
            "${changeAddressLocation.text}. " +
            "$addressContent. " +
            "${acceptedPaymentType.text}"
    }
}
