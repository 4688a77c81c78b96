/*
 * Forwards a tapped complements card's UPC together with the fixed list index that was captured
 * and ComponentSource.Complements.
 */
package com.taltelin.mobile.pdp.impl.ui.similaritems

import com.taltelin.mobile.pdp.impl.analytics.ComponentSource

internal class ComplementsProductSelected(
    private val productSelected: (upc: String, index: Int, source: ComponentSource) -> Unit,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(upc: String) {
        productSelected(upc, index, ComponentSource.Complements)
    }
}
