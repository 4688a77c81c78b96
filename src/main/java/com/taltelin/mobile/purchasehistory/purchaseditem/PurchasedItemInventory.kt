/*
 * Shows the inventory section under a purchased item only when inventory data is present, after a
 * 20 dp gap. Null data emits nothing, not even the spacer. The host is passed unchanged to
 * ProductInventory.View, which receives the INVENTORY_DATA test tag.
 */
package com.taltelin.mobile.purchasehistory.purchaseditem

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.product.compose.inventory.ProductInventory

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PurchasedItemInventory(data: ProductInventory.Data?, productInventoryHost: ProductInventory.Host) {
    if (data != null) {
        val preferredGutter = 20.dp
        Spacer(Modifier.height(preferredGutter))
        ProductInventory.View(
            data = data,
            host = productInventoryHost,
            modifier = Modifier.testTag(PurchasedItemViewTags.INVENTORY_DATA)
        )
    }
}
