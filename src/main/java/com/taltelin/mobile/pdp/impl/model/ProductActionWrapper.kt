/*
 * Turns a product's availability into the data behind an add-to-cart or add-to-order button:
 * quantity bounds, current count, button label and a descriptive line. The companion's build
 * routes to the modify-order path or the cart path. Each path returns null unless availability is
 * Available, and otherwise copies minCount, maxCount and cartCount straight into the wrapper. The
 * label is chosen from minCount and the descriptive text from maxCount by small helpers that
 * return either a plain string resource or one formatted with the count.
 */
package com.taltelin.mobile.pdp.impl.model

import com.taltelin.mobile.pdp.impl.R
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

/**
 * Quantity limits and display strings for the add-to-cart / add-to-order action
 */
public data class ProductActionWrapper(
    val upc: String,
    val actionText: StringResult,
    val minQuantity: Int,
    val maxQuantity: Int,
    val currentQuantity: Int,
    val descriptiveText: StringResult,
    val primary: Boolean,
) {
    public companion object {

        /**
         * builds out a cart or modify-order action wrapper, or null when the product is unavailable
         */
        public fun build(
            upc: String,
            availability: ProductAvailability,
            primary: Boolean = true,
            isFromModifyOrder: Boolean
        ): ProductActionWrapper? = when {
            // isFromModifyOrder alone picks the wording set; because it follows the defaulted
            // primary, a caller that omits primary must pass it by name.
            isFromModifyOrder -> buildForModify(upc, availability, primary)
            else -> buildForCart(upc, availability, primary)
        }


        private fun buildForCart(
            upc: String,
            availability: ProductAvailability,
            primary: Boolean = true,
        ): ProductActionWrapper? {
            // Unavailable gives null rather than a disabled action, so callers must handle the
            // absence of a button.
            return when (availability) {
                is ProductAvailability.Available -> ProductActionWrapper(
                    upc = upc,
                    actionText = getCartActionText(availability.minCount),
                    minQuantity = availability.minCount,
                    maxQuantity = availability.maxCount,
                    currentQuantity = availability.cartCount,
                    descriptiveText = getCartDescriptiveText(availability.maxCount),
                    primary = primary
                )

                else -> null
            }
        }

        /**
         * Same field mapping as buildForCart; only the label and descriptive-text helpers differ.
         */
        private fun buildForModify(
            upc: String,
            availability: ProductAvailability,
            primary: Boolean = true,
        ): ProductActionWrapper? {
            return when (availability) {
                is ProductAvailability.Available -> ProductActionWrapper(
                    upc = upc,
                    actionText = getModifyActionText(availability.minCount),
                    minQuantity = availability.minCount,
                    maxQuantity = availability.maxCount,
                    currentQuantity = availability.cartCount,
                    descriptiveText = getModifyDescriptiveText(availability.maxCount),
                    primary = primary
                )

                else -> null
            }
        }

        /**
         * minCount 3 gives Formatted(add_to_cart_with_min, 3); a minCount of 1, 0 or below gives
         * the plain button text.
         */
        private fun getCartActionText(minQuantity: Int): StringResult = when {
            minQuantity > 1 -> {
                Formatted(R.string.add_to_cart_with_min, minQuantity)
            }

            else -> {
                Resource(R.string.add_to_cart_btn)
            }
        }

        /**
         * Same threshold as the cart label, using the order strings.
         */
        private fun getModifyActionText(minQuantity: Int): StringResult = when {
            minQuantity > 1 -> {
                Formatted(R.string.add_to_order_with_min, minQuantity)
            }

            else -> {
                Resource(R.string.add_to_order_btn)
            }
        }

        /**
         * maxCount 12 or 998 shows the cap with that number; 999 or more falls back to the generic
         * cart text.
         */
        private fun getCartDescriptiveText(maxQuantity: Int): StringResult = when {
            // if less than 999, show an item cap
            maxQuantity < 999 -> {
                Formatted(R.string.limit_count, maxQuantity)
            }

            else -> {
                Resource(R.string.cart_descriptive_text)
            }
        }

        /**
         * Uses the same 999 threshold and cap string as the cart variant; only the fallback text
         * differs.
         */
        private fun getModifyDescriptiveText(maxQuantity: Int): StringResult = when {
            // if less than 999, show an item cap
            maxQuantity < 999 -> {
                Formatted(R.string.limit_count, maxQuantity)
            }

            else -> {
                Resource(R.string.modify_descriptive_text)
            }
        }
    }
}
