/*
 * Fills the cart's price summary card for one modality: a header, and for SHIP only a seller count
 * with a comma-joined seller list that toggles between a collapsed and an expanded view. It also
 * sets the estimated subtotal, a taxes-and-fees line, the address or store block (or a warning
 * when none is usable), the accepted payment text and a coupons card. bind drives everything,
 * calling the setup helpers in a fixed order. The coupon step comes last because it may build the
 * card's accessibility description from the text and visibility the earlier steps left on the
 * views. All state lives in the bound views plus one saved layout listener.
 */
package com.taltelin.mobile.cart.ui.items

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.cart.R
import com.taltelin.mobile.databinding.PriceSummaryViewHolderBinding
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.modality.ModalityType

/**
 * ViewHolder for the Price summary in the cart
 */
class PriceSummaryViewHolder(
    binding: PriceSummaryViewHolderBinding
) : RecyclerView.ViewHolder(binding.root) {
    private val priceSummaryCardView = binding.priceSummaryCardView
    private val priceSummaryHeader = binding.priceSummaryHeader
    private val sellersLabel = binding.sellersLabel
    private val sellersListContainer = binding.sellersList.sellersListContainer
    private val collapsedSellersList = binding.sellersList.collapsedSellersList
    private val sellersListUpArrow = binding.sellersList.sellersListUpArrow
    private val expandedSellersList = binding.sellersList.expandedSellersList
    private val sellersListDownArrow = binding.sellersList.sellersListDownArrow
    private val estimatedSubtotal = binding.estimatedSubtotal
    private val estimatedSubtotalLabel = binding.estimatedSubtotalLabel
    private val taxesAndFees = binding.taxesAndFees
    private val addressLocationLabel = binding.addressLocationLabel
    private val addressLocation = binding.addressLocation
    private val addressName = binding.addressName
    private val noAddressAvailableWarning = binding.noAddressAvailableWarning
    private val acceptedPaymentType = binding.acceptedPaymentType
    /**
     * Public, unlike the other views, so code outside this holder can reach it; bind only sets its
     * text.
     */
    val changeAddressLocation = binding.changeAddressLocation
    /**
     * Also public; setupCoupons shows or hides it, and its visibility then decides whether the
     * card description is rebuilt.
     */
    val couponsCard = binding.couponsView.couponsCard
    private val couponsHeader = binding.couponsView.couponsHeader
    private val appliedCoupons = binding.couponsView.appliedCoupons
    /**
     * The layout listener added on the last SHIP bind, kept so the next bind can remove it before
     * adding a new one, so listeners do not pile up on the collapsed list's observer as the holder
     * is rebound.
     */
    private var sellersLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun bind(
        modalityType: ModalityType,
        sellers: List<String>,
        subtotal: Double,
        address: String,
        nameOrCity: String,
        isValidAddress: Boolean,
        availableCoupons: List<Coupon>
    ) {
        priceSummaryHeader.text = itemView.context
            .getString(R.string.summary_header, modalityType.displayName)
        // Other modalities hide the label, though its text is still set below.
        sellersLabel.visibility = if (modalityType == ModalityType.SHIP) View.VISIBLE else View.GONE
        sellersLabel.text = itemView.context.getString(R.string.sellers, sellers.size.toString())
        setupSellersList(modalityType, sellers)
        // The subtotal Double is handed straight to the string resource, which controls its
        // formatting.
        estimatedSubtotal.text = itemView.context.getString(R.string.estimated_subtotal_qty, subtotal)
        // For SHIP the fee line names shipping; any other modality uses its lower-cased display
        // name, so a display name of "Pickup" would read "pickup".
        taxesAndFees.text = itemView.context.getString(
            R.string.taxes_and_fees,
            if (modalityType == ModalityType.SHIP) {
                itemView.context.getString(R.string.shipping)
            } else {
                modalityType.displayName.lowercase()
            }
        )
        setupAddress(modalityType, address, nameOrCity, isValidAddress)
        // Only PICKUP gets its own payment text; every other modality shares the delivery-and-ship
        // text.
        acceptedPaymentType.text = if (modalityType == ModalityType.PICKUP) {
            itemView.context.getString(R.string.pickup_accepted_payment_type)
        } else {
            itemView.context.getString(R.string.delivery_and_ship_accepted_payment_type)
        }
        setupCoupons(availableCoupons)
    }

    /**
     * Both lists get the same text, for example ["A", "B", "C"] becomes "A, B, C"; the collapsed
     * one may be cut off with an ellipsis while the expanded one shows everything. Which of the
     * two is visible is kept only in view visibility and is not reset here.
     */
    private fun setupSellersList(
        modalityType: ModalityType,
        sellers: List<String>
    ) {
        sellersListContainer.visibility = if (modalityType == ModalityType.SHIP) View.VISIBLE else View.GONE
        if (modalityType == ModalityType.SHIP) {
            collapsedSellersList.text = sellers.joinToString(", ")
            expandedSellersList.text = sellers.joinToString(", ")

            // The actual number of lines on the TextView will vary depending on the length and font of the translated
            // string, so determine whether there is an ellipsis on the last line. If there is,
            // that means there is additional text hidden in the TextView, and it needs to be indicated with a down
            // arrow icon.
            sellersLayoutListener?.let { collapsedSellersList.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                // This listener runs after every layout pass and is replaced on each bind, so the down
                // arrow is recomputed whenever the collapsed list lays out again, for example
                // after the text or width changes.
                collapsedSellersList.layout.run {
                    // Example: a two-line collapsed list whose last line is truncated has
                    // getEllipsisCount(1) > 0, so the down arrow appears; if the text fits, or
                    // lineCount is 0, the arrow is gone.
                    val lines = lineCount
                    sellersListDownArrow.visibility = if (lines > 0 &&
                        getEllipsisCount(lines - 1) > 0 &&
                        sellersListUpArrow.visibility != View.VISIBLE
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            sellersLayoutListener = layoutListener
            collapsedSellersList.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

            // The two arrows swap the collapsed and expanded lists; each click hides the clicked
            // arrow and shows the other, so one arrow stays visible after any click.
            sellersListDownArrow.setOnClickListener {
                sellersListDownArrow.visibility = View.GONE
                collapsedSellersList.visibility = View.GONE
                sellersListUpArrow.visibility = View.VISIBLE
                expandedSellersList.visibility = View.VISIBLE
            }
            sellersListUpArrow.setOnClickListener {
                sellersListUpArrow.visibility = View.GONE
                expandedSellersList.visibility = View.GONE
                sellersListDownArrow.visibility = View.VISIBLE
                collapsedSellersList.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The label, the address lines and the action text all branch on PICKUP versus any other
     * modality.
     */
    private fun setupAddress(
        modalityType: ModalityType,
        address: String,
        nameOrCity: String,
        isValidAddress: Boolean
    ) {
        addressLocationLabel.text = if (modalityType == ModalityType.PICKUP) {
            itemView.context.getString(R.string.pickup_location)
        } else {
            itemView.context
                .getString(R.string.delivery_ship_address, modalityType.displayName)
        }
        // All three must hold; a valid address with an empty name or city still falls to the
        // warning branch.
        if (isValidAddress && address.isNotEmpty() && nameOrCity.isNotEmpty()) {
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
        } else {
            val warningMessage =
                if (modalityType == ModalityType.PICKUP) {
                    itemView.context.getString(R.string.pricing_no_store_warning)
                } else {
                    itemView.context.getString(R.string.pricing_no_address_warning)
                }
            // The warning text is also set as the content description so it is announced, and
            // setupSummaryContentDescription reads it back through messageLabel.
            noAddressAvailableWarning.setMessageLabel(warningMessage)
            noAddressAvailableWarning.contentDescription = warningMessage
            noAddressAvailableWarning.visible()
            addressLocation.gone()
            addressName.gone()
            // Without a usable address, the action offers to add a store or address instead of
            // changing or editing one.
            changeAddressLocation.text =
                if (modalityType == ModalityType.PICKUP) {
                    itemView.context.getString(R.string.add_store)
                } else {
                    itemView.context.getString(R.string.add_address)
                }
        }
    }

    private fun setupCoupons(availableCoupons: List<Coupon>) {
        if (availableCoupons.isEmpty()) {
            couponsCard.gone()
        } else {
            // Example: with three coupons, two of them addable, the card shows the savings header
            // and passes "2" to the view-count text; if none is addable, it says all coupons are
            // applied and links to the clipped coupons.
            if (availableCoupons.any { it.isCanBeAdded }) {
                couponsCard.visible()
                couponsHeader.text = itemView.context.getString(R.string.dont_miss_on_savings)
                appliedCoupons.text =
                    itemView.context.getString(
                        R.string.view_qty_coupons,
                        availableCoupons.count { it.isCanBeAdded }.toString()
                    )
                // The appended " link" tells screen-reader users the text acts as a link; the
                // summary description reuses this value.
                appliedCoupons.contentDescription = appliedCoupons.text.toString() + " link"
            } else {
                couponsCard.visible()
                couponsHeader.text = itemView.context.getString(R.string.all_coupons_applied)
                appliedCoupons.text =
                    itemView.context.getString(R.string.view_clipped_coupons)
                appliedCoupons.contentDescription = appliedCoupons.text.toString() + " link"
            }
        }
        // The card's content description is rebuilt only when availableCoupons is non-empty. With
        // no coupons, it is cleared.
        if (couponsCard.visibility == View.VISIBLE) {
            setupSummaryContentDescription()
        } else {
            priceSummaryCardView.contentDescription = null
        }
    }

    /**
     * Builds one spoken description of the whole card from what the views currently show, so it
     * must run after every other setup step of bind. The seller part follows whichever list is
     * currently visible; when sellers are hidden that segment is empty, leaving just the header
     * followed by ". " before the subtotal label.
     */
    private fun setupSummaryContentDescription() {
        val summarySellersList = if (sellersLabel.visibility == View.VISIBLE) {
            if (expandedSellersList.visibility == View.VISIBLE) {
                "${sellersLabel.text}. ${expandedSellersList.text}"
            } else {
                "${sellersLabel.text}. ${collapsedSellersList.text}"
            }
        } else {
            ""
        }

        // When the warning is shown, its message replaces the address and name, which are gone.
        val addressText = if (noAddressAvailableWarning.visibility == View.VISIBLE) {
            noAddressAvailableWarning.messageLabel
        } else {
            "${addressLocation.text}. ${addressName.text}"
        }

        priceSummaryCardView.contentDescription =
            "${priceSummaryHeader.text} $summarySellersList. ${estimatedSubtotalLabel.text}. " +
                "${estimatedSubtotal.text}. ${taxesAndFees.text} ${couponsHeader.text}. " +
                "${appliedCoupons.contentDescription}. ${addressLocationLabel.text}. " +
                "${changeAddressLocation.text}. $addressText. ${acceptedPaymentType.text}"
    }
}
