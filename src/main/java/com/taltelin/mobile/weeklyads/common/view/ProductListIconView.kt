/*
 * Inflates a list icon layout into itself and switches it between an add-to-list state, which
 * shows the plus button and hides the badge, and a quantity state, which shows the badge with a
 * count. Each state also rewrites the accessibility description of the list button.
 */
package com.taltelin.mobile.weeklyads.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.ui.extensions.forwardClicksTo
import com.taltelin.mobile.weeklyads.view.R

/**
 * View to be used to show either an empty list icon or an icon displaying there is one or more
 * products in that list.
 */
class ProductListIconView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(
    context,
    attributeSet
) {

    /**
     * Assigned once in init from the inflated layout, which is why they need no lateinit.
     */
    var listIconPlus: ImageButton
    var listIcon: ImageButton
    var quantityBadge: TextView

    init {
        val view = inflate(context, R.layout.product_card_list_icon_view, this)

        listIconPlus = view.findViewById(R.id.listIconPlus)
        listIcon = view.findViewById(R.id.listIcon)
        quantityBadge = view.findViewById(R.id.quantityBadge)

        listIconPlus.forwardClicksTo(this)
        listIcon.forwardClicksTo(this)

        // Turning off clipping lets children such as the badge draw past this layout's padding and
        // bounds.
        clipToPadding = false
        clipChildren = false
    }

    fun showAddToListIcon() {
        listIconPlus.visible()
        // The badge is only hidden, so its last count stays set until the next quantity call.
        quantityBadge.invisible()

        listIcon.contentDescription = context.getString(R.string.ada_common_add_to_list)
    }

    fun showListQuantityIcon(quantity: Int) {
        listIconPlus.invisible()
        quantityBadge.visible()
        quantityBadge.text = quantity.toString()
        // For a quantity of 3 this reads "3" followed by a space and the in-list string.
        listIcon.contentDescription = "$quantity ${context.getString(R.string.ada_common_in_list)}"
    }
}
