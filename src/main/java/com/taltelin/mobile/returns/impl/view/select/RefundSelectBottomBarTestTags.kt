/*
 * Fixed test tag strings for the refund select bottom bar's item count and review button.
 */
package com.taltelin.mobile.returns.impl.view.select

object RefundSelectBottomBarTestTags {
    private const val BASE = "Refund Select Bottom Bar"
    const val ITEM_COUNT = "$BASE - Item Count"
    const val REVIEW_REQUEST_BUTTON = "$BASE - Review Request Button"
}
