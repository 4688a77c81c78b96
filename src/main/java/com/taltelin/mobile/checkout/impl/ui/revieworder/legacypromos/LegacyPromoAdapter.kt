package com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.provider.createorder.OrderAdjustment
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import java.util.ArrayList

/**
 * LegacyPromoAdapter
 * adapts a list of promos
 * to a list of those same promos being displayed on the UI on the promo fragment
 **/
class LegacyPromoAdapter(val host: PromoAdapterHost) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PaddedDividerItemDecoration.DecorationAdapter,
    LegacyPromoViewHolder.PromoRemoveListener {

    /**
     * Host that receives promo removal requests from the adapter
     */
    interface PromoAdapterHost {

        /**
         * User has selected to remove a promo
         * on the viewholder.
         * @param orderAdjustment that the user wants to remove
         */
        fun onPromoRemoveSelected(orderAdjustment: OrderAdjustment)
    }

    /**
     * Starts empty so getItemCount() is 0 until the first setPromos call.
     */
    private var promos: List<LegacyPromoWrapper> = ArrayList()

    /**
     * setPromos
     * sets the promos on the adapter for updates and forces a notification to update
     * @param promos to set
     */
    fun setPromos(promos: List<LegacyPromoWrapper>) {
        // Replaces the whole list rather than merging, so callers must pass the complete current
        // set.
        this.promos = promos
        // Every row is rebound; no per-item change is reported.
        notifyDataSetChanged()
    }

    /**
     * The layout id doubles as the only view type, so onCreateViewHolder can inflate the view type
     * directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.promo_row
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.promo_row -> {
                // attachToRoot is false because the RecyclerView attaches the row itself.
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                LegacyPromoViewHolder(view, this)
            }
            else -> throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
        }
    }
    override fun getItemCount(): Int {
        return promos.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LegacyPromoViewHolder).bind(promos[position])
    }

    /**
     * The list is not changed here; the row goes away only when the host delivers a new list
     * through setPromos.
     */
    override fun onPromoRemove(orderAdjustment: OrderAdjustment) {
        host.onPromoRemoveSelected(orderAdjustment)
        notifyDataSetChanged()
    }

    /**
     * A divider is drawn under every row.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        return true
    }
}
