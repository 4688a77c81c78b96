package com.taltelin.mobile.espot.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.view.listeners.EspotViewHolderActionListener
import com.taltelin.mobile.espot.view.viewholder.AbstractEspotViewHolder
import com.taltelin.mobile.espot.view.viewholder.EspotCouponsCarouselItemViewHolder
import com.taltelin.mobile.espot.view.viewholder.EspotViewHolder
import com.taltelin.mobile.ui.extensions.inflate

/**
 * A list that shows espots between its own rows. Each espot sits at the adapter position it names;
 * the subclass's rows fill the other positions.
 */
abstract class AbstractEspotAdapter<L : AbstractEspotAdapter.EspotActionListener>(
    protected val actionListener: L
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface EspotActionListener : EspotViewHolderActionListener {
        fun onEspotVisible(espot: Espot, position: Int)

        fun onEspotGone(espot: Espot, position: Int)
    }

    private var espotMap: Map<Int, Espot> = emptyMap()

    /** The espots shown now, by adapter position: none while [getDisplayEspots] is false. */
    protected val displayEspotMap: Map<Int, Espot>
        get() = if (getDisplayEspots()) espotMap else emptyMap()

    abstract fun getDisplayEspots(): Boolean

    fun setEspotMap(espots: Map<Int, Espot>) {
        espotMap = espots
        notifyDataSetChanged()
    }

    open fun onCreateEspotViewHolder(parent: ViewGroup): AbstractEspotViewHolder =
        EspotCouponsCarouselItemViewHolder(parent.inflate(EspotCouponsCarouselItemViewHolder.LAYOUT_ID))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateEspotViewHolder(parent)

    /** The espot rows alone; a subclass adds its own rows. */
    override fun getItemCount(): Int = displayEspotMap.size

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        if (holder is EspotViewHolder) displayEspotMap[position]?.let { actionListener.onEspotVisible(it, position) }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.bindingAdapterPosition
        if (holder is EspotViewHolder) displayEspotMap[position]?.let { actionListener.onEspotGone(it, position) }
    }

    /** How many of the espots fit among [itemCount] rows of the subclass's own. */
    fun getEspotsBefore(itemCount: Int): Int =
        displayEspotMap.keys.sorted().fold(0) { count, position -> if (position - count <= itemCount) count + 1 else count }

    /** The subclass's row index at an adapter [position]: the espot rows before it are left out. */
    fun getNonEspotItemPosition(position: Int): Int = position - displayEspotMap.sumBefore(position)

    /** How many espots sit before [position]. */
    protected fun Map<Int, Espot>.sumBefore(position: Int): Int = keys.count { it < position }

    @JvmName("sumBeforeIn")
    protected fun sumBefore(espots: Map<Int, Espot>, position: Int): Int = espots.sumBefore(position)
}
