/*
 * Models the kinds of rows a printed list is made of: a header, a titled product line with
 * quantity and checked state, a plain text line and a closing thank-you message. Because the class
 * is sealed, a when over these four kinds can be exhaustive.
 */
package com.taltelin.mobile.shoppinglist.impl.print

import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.viewmodel.ProductPriceViewModel

/**
 * print item data
 */
sealed class PrintItemData {
    /**
     * header item
     */
    data class HeaderItem(val title: String) : PrintItemData() {
        override fun toString() = "HeaderItem(title='$title')"
    }

    /**
     * title item
     */
    data class TitleItem(
        val title: String,
        val qty: Int,
        val mProductPriceViewModel: ProductPriceViewModel,
        val mProductViewModel: ProductViewModel,
        val isChecked: Boolean
    ) : PrintItemData() {
        /**
         * The price view model is left out of this string, while the product view model is
         * included.
         */
        override fun toString() =
            "TitleItem(title='$title', qty=$qty, mProductViewModel=$mProductViewModel, isChecked=$isChecked)"
    }

    /**
     * line item
     */
    data class LineItem(val item: String) : PrintItemData() {
        /**
         * The text is printed under the label title even though the property is named item.
         */
        override fun toString() = "LineItem(title='$item')"
    }

    /**
     * thank you item
     */
    data class ThankYouItem(val thankYouMessage: String) : PrintItemData() {
        /**
         * The message is printed under the label item.
         */
        override fun toString() = "ThankYouItem(item='$thankYouMessage')"
    }
}
