/*
 * Remembers which UPCs are expanded in one in-memory set; each toggle flips one UPC's membership.
 */
package com.taltelin.mobile.product.view.components.productcardcoupon

class ProductCardCouponExpandHelper {

    private val expandedSet: HashSet<String> = HashSet()

    fun isExpanded(upc: String?): Boolean {
        return expandedSet.contains(upc)
    }

    fun handleExpandCollapse(upc: String?) {
        // Null is never stored, so isExpanded(null) returns false.
        if(upc != null) {
            if (expandedSet.contains(upc)) {
                expandedSet.remove(upc)
            } else {
                expandedSet.add(upc)
            }
        }
    }
}
