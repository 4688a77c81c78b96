/*
 * Feeds a RecyclerView with promo rows. setPromos replaces the list and redraws every row. Each
 * row is a PromoViewHolder built from promo_row, which calls back here when its remove button is
 * tapped. That call goes to the host, then triggers a full redraw so the row shows its updated
 * state. Every row uses the one view type and gets a divider.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.promos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.PromoRowBinding
import com.taltelin.mobile.checkout.impl.domain.PromoCode
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration

internal class PromoAdapter(val host: PromoAdapterHost) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PaddedDividerItemDecoration.DecorationAdapter, PromoViewHolder.PromoRemoveListener {

    /**
     * Empty until setPromos runs. The list is kept by reference, and view holders mutate the flags
     * on its wrappers.
     */
    private var promos: List<PromoWrapper> = ArrayList()

    fun setPromos(promos: List<PromoWrapper>) {
        this.promos = promos
        notifyDataSetChanged()
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder matches this value. Its else
     * branch only runs if a different type is returned here.
     */
    override fun getItemViewType(position: Int): Int = R.layout.promo_row

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.promo_row -> {
                val binding = PromoRowBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.promo_row, parent, false)
                )
                return PromoViewHolder(binding, this)
            }
            else -> {
                throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
            }
        }
    }

    override fun getItemCount(): Int = promos.size

    /**
     * The cast holds because onCreateViewHolder creates nothing but PromoViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PromoViewHolder).bind(promos[position])
    }

    override fun onPromoRemove(promo: PromoCode) {
        host.onPromoRemoveSelected(promo)
        // The holder sets loading on the wrapper before calling this method. The redraw rebinds
        // the row so its loading view appears.
        notifyDataSetChanged()
    }

    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        return true
    }

    interface PromoAdapterHost{
        fun onPromoRemoveSelected(promo: PromoCode)
    }
}
