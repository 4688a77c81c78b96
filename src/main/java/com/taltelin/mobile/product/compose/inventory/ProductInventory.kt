package com.taltelin.mobile.product.compose.inventory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.stringresult.Literal

@ExperimentalMaterialApi
@Composable
private fun ItemActionRowPreview() {
    // Base state that every variant below copies. The trailing unnamed true is positional, so it
    // only compiles while the named arguments before it keep their own positions in Data's
    // constructor.
    val previewData = ProductInventory.Data(
        itemCount = 2,
        itemCountStringResId = 1,
        productId = 0,
        quantityToUpdate = 99,
        selectedModality = ProductAvailability.CurrentModality,
        true,
    )
    // Every callback is a no-op, so taps in the preview change nothing.
    val host = object : ProductInventory.Host {
        override fun onItemAction(productId: Int, action: ProductInventory.Action) = Unit
        override fun onMaxQuantityReached() = Unit
        override fun onViewOptionsClicked() = Unit
    }
    KdsTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Same data with a zero count, still in the current modality.
            ProductInventory.View(data = previewData.copy(itemCount = 0), host = host)
            Spacer(modifier = Modifier.height(8.dp))
            ProductInventory.View(
                data = previewData.copy(selectedModality = ProductAvailability.CurrentModality),
                host = host
            )
            Spacer(modifier = Modifier.height(8.dp))
            ProductInventory.View(
                data = previewData.copy(selectedModality = ProductAvailability.OtherModality),
                host = host
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Differs from the next in-store row only by itemCountStringResId, 0 here versus 1.
            ProductInventory.View(
                data = previewData.copy(
                    itemCountStringResId = 0,
                    selectedModality = ProductAvailability.InStoreModality
                ),
                host = host
            )
            Spacer(modifier = Modifier.height(8.dp))
            ProductInventory.View(
                data = previewData.copy(selectedModality = ProductAvailability.InStoreModality),
                host = host
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Unavailable carries its own message, built from a literal.
            ProductInventory.View(
                data = previewData.copy(selectedModality = ProductAvailability.Unavailable(Literal("Item Unavailable"))),
                host = host
            )
        }
    }
}
