/*
 * Espot rows take the placeholder choice once, at construction, and hand it to their four-argument
 * bind on each three-argument bind that EspotViewHolder callers make.
 */
package com.taltelin.mobile.espot.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.view.listeners.EspotViewHolderActionListener

/** An espot row whose image placeholder use is fixed when the holder is made. */
abstract class AbstractEspotViewHolder(
    view: View,
    private val useImagePlaceHolder: Boolean
) : RecyclerView.ViewHolder(view), EspotViewHolder {

    abstract fun bind(
        espot: Espot,
        position: Int,
        actionListener: EspotViewHolderActionListener,
        useImagePlaceHolder: Boolean
    )

    /**
     * Callers through EspotViewHolder can't pass the flag, so the holder's own constructor value
     * is always supplied.
     */
    override fun bind(espot: Espot, position: Int, actionListener: EspotViewHolderActionListener) =
        bind(espot, position, actionListener, useImagePlaceHolder)
}
