package com.taltelin.mobile.modifyorder.network

import com.taltelin.mobile.cart.domain.alayer.Cart
import com.taltelin.mobile.extensions.orElse

/**
 * Collects all substitution UPCs in line-item order; null lists count as empty.
 */
fun Cart.subsUpcs(): List<String> = lineItems
    ?.fold(arrayListOf<String>()) { list, lineItem ->
        list.addAll(lineItem.substitutionItems.orElse(emptyList()))
        list
    }
    .orElse(emptyList())
