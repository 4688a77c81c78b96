package com.taltelin.mobile.instore.map.models

import com.taltelin.mobile.commons.domains.CartProduct

/** A product as the in-store map shows it. */
data class InStoreProduct(val product: CartProduct)
