package com.taltelin.mobile.espot.view.viewholder

import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.view.listeners.EspotViewHolderActionListener

/** A list row that shows an espot, or hides itself when its position holds none. */
interface EspotViewHolder {
    fun bind(espot: Espot, position: Int, actionListener: EspotViewHolderActionListener)

    fun hide()
}
