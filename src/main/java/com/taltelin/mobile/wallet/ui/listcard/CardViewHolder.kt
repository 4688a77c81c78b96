/*
 * Shows one wallet list row for either kind of Card and controls the row's swipe and overflow-menu
 * visuals. bind first maps both card variants into a private CardData and chooses the logo
 * drawable separately. It then sets text, colours and visibility from CardData's status flags,
 * checked in the order valid, expired, billing address missing. The overflow button builds a
 * PopupMenu on each tap, and its edit and delete items call WalletCallback with the card and the
 * position captured at bind time. showDeleteState and showEditState restyle the swipe layer.
 */
package com.taltelin.mobile.wallet.ui.listcard

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.getDrawable
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.ui.WalletCallback
import com.taltelin.mobile.wallet.util.Card
import com.taltelin.mobile.walletservice.domain.WalletCardType
import com.taltelin.mobile.walletservice.R as WalletServiceR

/**
 * Looks up each child view once, when the holder is created, so rebinding only changes their
 * content.
 */
class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val cardLogo: ImageView = itemView.findViewById(R.id.payment_card_logo)
    private val cardName: TextView = itemView.findViewById(R.id.payment_card_name)
    private val cardLast4Digits: TextView = itemView.findViewById(R.id.payment_card_last_4_digits)
    private val cardExpiryDate: TextView = itemView.findViewById(R.id.payment_card_expire_date)
    private val preferredIcon: ImageView = itemView.findViewById(R.id.payment_card_preferred_icon)
    private val cardMoreOptions: ImageView = itemView.findViewById(R.id.payment_card_more_menu)
    private val swipeView: LinearLayout = itemView.findViewById(R.id.swipe_view)
    private val swipeIcon: ImageView = itemView.findViewById(R.id.swipe_icon)
    /**
     * Unlike the other views, this container is public, so code outside the holder can reach it.
     */
    val cardContainer: ConstraintLayout = itemView.findViewById(R.id.payment_card_container)

    /**
     * position is not shown anywhere in the row; it is only captured into the overflow-menu
     * callbacks so WalletCallback learns which row was acted on.
     */
    internal fun bind(card: Card, listener: WalletCallback, position: Int) {
        /* data is found at different location for each card type
         * to get the data for an item in one place we need to map certain fields
         */
        val data = when (card) {
            is Card.PaymentCard -> {
                CardData(
                    cardIcon = card.card.iconResource,
                    cardName = card.card.cardName,
                    last4Digits = card.card.last4Digits,
                    isDefault = card.card.isDefault,
                    isValid = card.card.isValid,
                    isExpired = card.card.isExpired,
                    isBillingAddressMissing = card.card.isBillingAddressMissing,
                    expirationDate = card.card.expirationDate,
                    isEbt = false
                )
            }
            is Card.WalletCard -> {
                // A null walletCardType falls back to UNKNOWN for the icon resource, and a null
                // last-four value becomes an empty string, so getString below always receives a
                // non-null argument.
                CardData(
                    cardIcon = (card.card.walletCardType ?: WalletCardType.UNKNOWN).iconResource,
                    cardName = card.card.cardName,
                    last4Digits = card.card.lastFourDigits() ?: "",
                    isDefault = card.card.isDefault,
                    isValid = card.card.isValid,
                    isExpired = card.card.isExpired,
                    isBillingAddressMissing = card.card.isBillingAddressMissing,
                    expirationDate = card.card.expirationDate(),
                    isEbt = card.card.isEbt
                )
            }
        }

        // The logo is chosen here rather than from CardData.cardIcon. PaymentCard uses its own
        // iconResource, and WalletCard maps its type to a card-face drawable.
        val defaultDrawable = when (card) {
            is Card.PaymentCard -> {
                val cardIconDrawable = itemView.getDrawable(card.card.iconResource)
                cardIconDrawable
            }
            is Card.WalletCard -> {
                // This when is used as an expression over a nullable enum, so it must cover null
                // and every constant. Adding a WalletCardType constant fails to compile until it
                // is mapped here.
                val drawable = when (card.card.walletCardType) {
                    WalletCardType.AMEX -> {
                        WalletServiceR.drawable.amex_credit_card
                    }
                    WalletCardType.DISCOVER -> {
                        WalletServiceR.drawable.discover_credit_card
                    }
                    WalletCardType.MASTERCARD -> {
                        WalletServiceR.drawable.mastercard_credit_card
                    }
                    WalletCardType.VISA -> {
                        WalletServiceR.drawable.visa_credit_card
                    }
                    WalletCardType.SNAP_EBT -> {
                        WalletServiceR.drawable.ebt_card
                    }
                    WalletCardType.GIFT_CARD -> {
                        WalletServiceR.drawable.gift_card
                    }
                    // null, KP_MASTERCARD, FMP_MASTERCARD and UNKNOWN share the generic credit
                    // banner, and both ACH kinds share the debit banner.
                    null -> WalletServiceR.drawable.banner_credit_card
                    WalletCardType.KP_MASTERCARD -> WalletServiceR.drawable.banner_credit_card
                    WalletCardType.FMP_MASTERCARD -> WalletServiceR.drawable.banner_credit_card
                    WalletCardType.ACH -> WalletServiceR.drawable.banner_debit_card
                    WalletCardType.ACH_LEGACY -> WalletServiceR.drawable.banner_debit_card
                    WalletCardType.UNKNOWN -> WalletServiceR.drawable.banner_credit_card
                }
                // Only the SNAP_EBT drawable is tinted, with the theme's inkDefault colour; every
                // other type keeps its resource colours.
                if (card.card.walletCardType == WalletCardType.SNAP_EBT) {
                    setTint(itemView.getDrawable(drawable))
                } else {
                    itemView.getDrawable(drawable)
                }
            }
        }

        cardLogo.setImageDrawable(defaultDrawable)
        cardName.text = data.cardName
        // Formatted once and shared by the valid and expired branches; the billing-missing branch
        // shows a warning instead.
        val cardEndingDigits = itemView.context.getString(R.string.card_last_four_digits, data.last4Digits)
        // The branches are checked in order, so the first true flag wins. For example,
        // isValid=false, isExpired=true and isBillingAddressMissing=true show the expired text. If
        // all three flags are false, this call changes none of these views.
        if (data.isValid) {
            cardLast4Digits.setTextColor(itemView.context.resolveColorAttribute(R.attr.textColorPrimary))
            cardExpiryDate.setTextColor(itemView.context.resolveColorAttribute(R.attr.textColorPrimary))
            cardLast4Digits.text = cardEndingDigits
            // EBT cards have no expiry line, so the expiry text is only set for non-EBT cards and
            // the expiry row is collapsed for EBT cards.
            if (!data.isEbt) {
                cardExpiryDate.text = itemView.context.getString(R.string.payment_card_expires_string, data.expirationDate)
                cardExpiryDate.visibility = View.VISIBLE
            } else {
                cardExpiryDate.visibility = View.GONE
            }
        } else if (data.isExpired) {
            cardLast4Digits.setTextColor(itemView.context.resolveColorAttribute(R.attr.textColorPrimary))
            // For an expired card the digits keep the primary colour, and the expiry line shows
            // expired_error in the negative colour.
            cardExpiryDate.setTextColor(itemView.context.resolveColorAttribute(R.attr.negativeLessProminent))
            cardLast4Digits.text = cardEndingDigits
            cardExpiryDate.text = itemView.context.getString(R.string.expired_error)
            cardExpiryDate.visibility = View.VISIBLE
        } else if (data.isBillingAddressMissing) {
            // The last-four line is reused to show the missing-billing-address warning in place of
            // the digits, and the expiry line is hidden.
            cardLast4Digits.text = itemView.context.getString(R.string.billing_address_missing)
            cardLast4Digits.setTextColor(itemView.context.resolveColorAttribute(R.attr.negativeLessProminent))
            cardExpiryDate.visibility = View.GONE
        }
        preferredIcon.visibility = if (data.isDefault) View.VISIBLE else View.GONE

        // The click listener is replaced on every bind, so the menu always uses the card and
        // position from the latest bind.
        cardMoreOptions.setOnClickListener {
            buildMenu(card, listener, position).show()
        }
    }

    /**
     * Aligns the trash icon to the end side on a negative-coloured background; showEditState is
     * the mirror, aligned to the start side.
     */
    internal fun showDeleteState() {
        swipeView.gravity = Gravity.END
        swipeView.setBackgroundColor(itemView.context.resolveColorAttribute(R.attr.negativeLessProminent))
        swipeIcon.setImageResource(R.drawable.kds_icons_trash)
        swipeView.visibility = View.VISIBLE
    }

    internal fun showEditState() {
        swipeView.gravity = Gravity.START
        swipeView.setBackgroundColor(itemView.context.resolveColorAttribute(R.attr.informativeLessProminent))
        swipeIcon.setImageResource(R.drawable.kds_icons_edit)
        swipeView.visibility = View.VISIBLE
    }

    /**
     * Builds a fresh popup on every tap. It is anchored to the overflow icon, with gravity 0, no
     * style attribute, and the overflow style resource.
     */
    private fun buildMenu(paymentCard: Card, listener: WalletCallback, position: Int): PopupMenu {
        return PopupMenu(itemView.context, cardMoreOptions, 0, 0, R.style.Widget_Kds_Overflow).apply {
            val isAch: Boolean
            val isSnap: Boolean
            // Because the when covers both Card subtypes, each val is assigned exactly once. A
            // PaymentCard is never treated as SNAP.
            when (paymentCard) {
                is Card.WalletCard -> {
                    isAch = paymentCard.card.isACH
                    isSnap = paymentCard.card.isEbt
                }
                is Card.PaymentCard -> {
                    isAch = paymentCard.card.isACHCard
                    isSnap = false
                }
            }
            inflate(R.menu.wallet_card_item_menu)
            val editMenuItem = menu.findItem(R.id.action_edit_card)
            // Edit is hidden for SNAP/EBT cards, and delete is hidden for ACH cards; all other
            // items stay as inflated.
            editMenuItem.isVisible = !isSnap

            val deleteMenuItem = menu.findItem(R.id.action_delete_card)
            deleteMenuItem.isVisible = !isAch

            // Returns true for every item, marking the click as handled, even for ids other than
            // edit and delete.
            setOnMenuItemClickListener {
                val id = it.itemId
                if (id == R.id.action_edit_card) {
                    listener.editCard(paymentCard, position)
                } else if (id == R.id.action_delete_card) {
                    listener.deleteCard(paymentCard, position)
                }
                true
            }
        }
    }
    /**
     * Tints the given drawable in place and returns the same instance. A null drawable is passed
     * through untouched.
     */
    private fun setTint(drawable: Drawable?): Drawable? {
        val tintColor = itemView.context.resolveColorAttribute(R.attr.inkDefault)
        drawable?.let {
            DrawableCompat.setTint(it, tintColor)
        }
        return drawable
    }

    /**
     * Gives both card variants one common shape, so the display logic in bind reads a single type.
     */
    private data class CardData(
        val cardIcon: Int,
        val cardName: String,
        val last4Digits: String,
        val isDefault: Boolean,
        val isValid: Boolean,
        val isExpired: Boolean,
        val isBillingAddressMissing: Boolean,
        val expirationDate: String,
        val isEbt: Boolean,
    )
}
