/*
 * Binds a section header row in a RecyclerView, holding the header and sub-label views it looks up
 * once when the holder is created. The String and StringResult overloads only set the header text.
 * The three-argument overload also fills and shows or hides the sub-label that says who ships the
 * section.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.checkout.impl.R
import com.taltelin.stringresult.StringResult

/**
 * View holder for rendering vendor section headers.
 */
class VendorHeaderViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    private var header: TextView = view.findViewById(
            R.id.section_header
        )
    private var subLabel: TextView = view.findViewById(
            R.id.section_header_sub_label
        )

    /**
     * Binds the text to the section header text view.
     */
    fun bind(sectionHeaderText: String) {
        header.text = sectionHeaderText
    }

    fun bind(sectionHeaderText: StringResult) {
        val context = view.context
        header.text = sectionHeaderText.asString(context)
    }

    /**
     * The sub-label is hidden only when the text exactly equals "Unfulfilled Items", though its
     * text is still set. With isShippedByBanner true and no bannerName, "Taltelin" fills the
     * shipped-by string; passing null explicitly passes null instead.
     */
    fun bind(sectionHeaderText: String, isShippedByBanner: Boolean, bannerName: String? = DEFAULT_BANNER) {
        subLabel.visibility = if (sectionHeaderText != UNAVAILABLE_ITEMS) View.VISIBLE else View.GONE
        header.text = sectionHeaderText
        if (isShippedByBanner) {
            subLabel.text =
                this.view.context.getString(R.string.shipped_by_banner, bannerName)
        } else {
            subLabel.text = this.view.context.getString(R.string.shipped_by_third_party_seller)
        }
    }

    companion object {
        private const val DEFAULT_BANNER = "Taltelin"
        private const val UNAVAILABLE_ITEMS = "Unfulfilled Items"
    }
}
