/*
 * Holds one menu row's views and fills them from a PharmacyMenuItem. Text is resolved against the
 * row's own context. Taps go back to the adapter as a position rather than as an item.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyMenuItemBinding

@StabilityInferred(parameters = 0)
class PharmacyMenuItemViewHolder(
    private val binding: PharmacyMenuItemBinding,
    private val onMenuItem: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val title: TextView = binding.menuTitle
    /**
     * Nullable because the binding may lack this view, and bind then skips setting its text.
     */
    private val subHeader: TextView? = binding.menuSubHeader
    private val logo: ImageView = binding.menuLogo
    private val externalLinkLogo: ImageView = binding.menuExternalLinkLogo

    init {
        // The position is read when the tap happens, not when the listener is set, so it follows
        // rebinding; it may be NO_POSITION during layout changes.
        binding.root.setOnClickListener { onMenuItem(adapterPosition) }
    }

    fun bind(
        item: PharmacyMenuItem
    ) {
        binding.root.context.let { context ->
            title.text = item.title.asString(context)
            subHeader?.text = item.subHeader.asString(context)
            logo.setImageResource(item.logoRes)
            // GONE, not INVISIBLE, so a hidden icon takes up no space in the row.
            externalLinkLogo.visibility = if (item.showExternalLogo) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
