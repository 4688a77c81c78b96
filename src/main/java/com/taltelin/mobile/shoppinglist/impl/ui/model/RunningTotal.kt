package com.taltelin.mobile.shoppinglist.impl.ui.model

import java.text.NumberFormat

/**
 * Simple model class that facilitates the display of the total report values for all contents within a shoppinglist.
 *
 * @property totalQty the total quantity of all individual items on the shopping list.
 */

class RunningTotal(val totalQty: Int, private val price: Double) {

    /**
     * Formats with the default locale's currency, read at construction; NumberFormat isn't
     * thread-safe, so each instance keeps its own.
     */
    private val priceFormatter = NumberFormat.getCurrencyInstance()

    /**
     * The formatted string of the display price.
     */
    val displayPrice: String
        get() = priceFormatter.format(price)
}
