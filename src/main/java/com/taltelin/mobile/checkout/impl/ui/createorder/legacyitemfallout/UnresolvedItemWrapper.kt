package com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout

import com.taltelin.mobile.cart.domain.CartItem
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 *
 * Wrapper object for the Unresolved Item and the UPC Text that surrounds it
 *
 * @param deliverable whether the item is deliverable
 * @param cartItem the actual item that may or may not be deliverable
 * @param upc the upc string that should be next to the item
 */

@Parcelize
class UnresolvedItemWrapper(
    val deliverable: Boolean,
    val cartItem: CartItem,
    val upc: String,
) : Parcelable {

    /**
     * Equality compares all three fields and requires the exact same runtime class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnresolvedItemWrapper

        if (deliverable != other.deliverable) return false
        if (cartItem != other.cartItem) return false
        if (upc != other.upc) return false

        return true
    }

    /**
     * The hash uses the same fields as equals, so equal wrappers hash equally. Each step is 31 *
     * previous + next field hash.
     */
    override fun hashCode(): Int {
        var result = deliverable.hashCode()
        result = 31 * result + cartItem.hashCode()
        result = 31 * result + upc.hashCode()
        return result
    }
}
