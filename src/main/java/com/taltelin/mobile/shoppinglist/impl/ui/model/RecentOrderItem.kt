package com.taltelin.mobile.shoppinglist.impl.ui.model

import com.taltelin.mobile.commons.domains.CartProduct

/**
 * A recent order item, which is a cart product and its position.
 */
data class RecentOrderItem(val product: CartProduct, val position: Int?)
