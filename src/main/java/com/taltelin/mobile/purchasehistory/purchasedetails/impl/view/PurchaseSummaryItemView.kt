package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.ui.extensions.inflate
import com.taltelin.mobile.ui.extensions.setPrice

/**
 * This custom view shows a label and a value
 */
@StabilityInferred(parameters = 0)
open class PurchaseSummaryItemView : FrameLayout {

    private val purchaseSummaryItemLabel: TextView
    private val purchaseSummaryItemValue: TextView

    private val defaultColor: Int

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs,
        defStyle,
        0
    ) {
    }

    /**
     * Every shorter constructor delegates here, so inflation and the view lookups run once
     * whichever constructor is used.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyle, defStyleRes) {
        inflate(R.layout.purchase_summary_item_view, true)
        purchaseSummaryItemLabel = findViewById(R.id.purchase_summary_item_label)
        purchaseSummaryItemValue = findViewById(R.id.purchase_summary_item_value)
        defaultColor = resources.getColor(R.color.kds_ink_color_default_600)
    }

    /**
     * Sets this item's label
     */
    fun setLabel(value: String) {
        purchaseSummaryItemLabel.text = value
    }

    /**
     * Sets this item's label from a string resource
     */
    fun setLabel(value: Int) {
        purchaseSummaryItemLabel.setText(value)
    }

    /**
     * Sets a string representation of this item's value, hiding the view when it is null or empty
     */
    fun setValue(value: Any?) {
        // Null or an empty string hides the item. Any other value, including a blank string, is
        // shown through toString().
        setVisibility(
            if (value == null || value is String && value.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )

        // When the item is hidden, the previous text is left in place.
        if (value != null && (value !is String || !value.isEmpty())) {
            purchaseSummaryItemValue.text = value.toString()
        }
    }

    /**
     * Sets the price associated with this item, making it either visible or hidden depending on the
     * price
     */
    open fun setPrice(value: Double?) {
        // Only null hides the price; a price of zero is still shown.
        setVisibility(
            if (value == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )

        if (value != null) {
            purchaseSummaryItemValue.setPrice(value)
            // The color is reset every time a price is set, replacing any color applied to the
            // value view before.
            purchaseSummaryItemValue.setTextColor(defaultColor)
        }
    }
}
