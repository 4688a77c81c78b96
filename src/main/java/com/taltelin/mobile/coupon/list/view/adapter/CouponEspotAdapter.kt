/*
 * A RecyclerView adapter that shows the StatefulCoupon entries of a CouponList, one row per
 * coupon. setCouponList replaces the whole list and redraws every row. Each bind fills the row's
 * texts, then sets the button's label and enabled state from the coupon's CouponState. Row and
 * button taps go to the listener with the adapter index wrapped as ZeroBasedPosition, so the
 * receiver can report it one-based.
 */
package com.taltelin.mobile.coupon.list.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.coupon.domains.QualifyingProductsState
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.util.analytics.ZeroBasedPosition
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.model.state.StatefulCoupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * The rows of a coupon list: each coupon's savings, title and description, with the button that
 * loads it to the card or takes it off. A row's click opens the coupon.
 */
@Suppress("UnusedPrivateMember")
class CouponEspotAdapter<L : CouponEspotAdapter.CouponActionListener>(
    private val couponActionListener: L,
    couponQualifyingProductSupport: Boolean,
    isBtbcSupportEnabled: Boolean
) : RecyclerView.Adapter<CouponEspotAdapter<L>.CouponViewHolder>() {

    /**
     * Replaced as a whole by setCouponList and never edited in place; it is empty until the first
     * call.
     */
    private var coupons: List<StatefulCoupon> = emptyList()

    /** Shows [couponList]'s coupons; while it loads or fails, none. */
    @SuppressLint("NotifyDataSetChanged")
    fun setCouponList(couponList: CouponList) {
        // Only a CouponList that is itself a List yields rows, and only its StatefulCoupon
        // elements are kept; any other CouponList leaves the adapter empty.
        coupons = (couponList as? List<*>)?.filterIsInstance<StatefulCoupon>().orEmpty()
        // No diff is computed, so every row is rebound after each update.
        notifyDataSetChanged()
    }

    override fun getItemCount() = coupons.size

    /**
     * The row is inflated without attaching it to parent, because RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CouponViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.coupon_list_item, parent, false))

    /**
     * The adapter index is passed along so that taps can report the row's position.
     */
    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) = holder.bind(coupons[position], position)

    /**
     * An inner class, so that it can reach couponActionListener.
     */
    inner class CouponViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        // The views are looked up once per holder and reused on every bind.
        private val savings: TextView = view.findViewById(R.id.coupon_savings)
        private val title: TextView = view.findViewById(R.id.coupon_title)
        private val description: TextView = view.findViewById(R.id.coupon_description)
        private val action: Button = view.findViewById(R.id.coupon_action)

        // Every bind resets the texts, the button and both listeners, so a recycled row keeps
        // nothing from its previous coupon.
        fun bind(item: StatefulCoupon, position: Int) {
            val coupon: Coupon = item.coupon
            // The savings line shows the coupon's masterbrandTitle.
            savings.text = coupon.masterbrandTitle
            title.text = coupon.title
            description.text = coupon.description
            // Any Added subtype shows the unclip label; SignedOut, NoCard and NotAdded all show
            // clip.
            action.setText(if (item.state is CouponState.Added) R.string.coupon_unclip else R.string.coupon_clip)
            // A special offer stays on the card; signed out there is no card to load it to.
            action.isEnabled = item.state !is CouponState.SignedOut && !(item.state is CouponState.Added && coupon.isSpecialOfferType)
            // The state captured at bind time is passed on, so the action matches what the button
            // showed.
            action.setOnClickListener {
                couponActionListener.onCouponActionClick(coupon, item.state, ZeroBasedPosition(position))
            }
            // The position is captured when the row is bound, not read when it is tapped.
            view.setOnClickListener { couponActionListener.onCouponClick(coupon, ZeroBasedPosition(position)) }
        }
    }

    /** What the shopper does on a coupon row and on the products shown under it. */
    interface CouponActionListener {
        fun onCouponClick(coupon: BaseCoupon, position: Position)

        fun onCouponActionClick(coupon: BaseCoupon, state: CouponState, position: Position)

        @Suppress("LongParameterList")
        fun onCouponQualifyingProductAction(
            coupon: BaseCoupon,
            couponPosition: Position,
            product: CartProduct,
            productPosition: Position,
            action: ItemAction,
            quantity: Int,
            modalityType: ModalityType
        )

        fun onCouponQualifyingProductClick(
            coupon: BaseCoupon,
            couponPosition: Position,
            product: EnrichedProduct,
            productPosition: Position,
            viewOptionsClicked: Boolean
        )

        fun onCouponShopAllItemsExpandCollapse(
            coupon: BaseCoupon,
            qualifyingProductsState: QualifyingProductsState,
            position: Position
        )
    }
}
