package com.taltelin.mobile.shoppinglist

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.print.DefaultPrintItem
import com.taltelin.mobile.shoppinglist.impl.print.PrintItemAdapter
import com.taltelin.mobile.shoppinglist.impl.print.PrintItemData
import com.taltelin.mobile.shoppinglist.impl.utility.getPrintItemData
import com.taltelin.mobile.viewmodel.ProductPriceViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Printing a list: its items grouped into the printed sections, then laid out on pages by the
 * adapter that the app hands to the print service (the PDF drawing itself is native, which the
 * host has not).
 */
@RunWith(RobolectricTestRunner::class)
class PrintShoppingListTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun item(name: String, checked: Boolean = false, fulfillment: List<String> = listOf("IN_STORE")): DefaultPrintItem {
        val product = EnrichedProduct().apply { upc = name.hashCode().toString(); title = name; fulfillmentOptions = fulfillment }
        val listItem = ProductShoppingListItem(product, isChecked = checked)
        val viewModel = ProductViewModel.Builder(product, ModalityType.IN_STORE).build()
        return DefaultPrintItem(
            name, "", 1, checked, viewModel, product, ShoppingListItemType.PRODUCT, listItem,
            ProductPriceViewModel(viewModel.priceModel)
        )
    }

    @Test
    fun aListPrintsCheckedItemsAsCompletedAndShipOnlyItemsAsNotAvailable() {
        val items = listOf(
            item("Bananas"),
            item("Patio chair", fulfillment = listOf("SHIP_TO_HOME")),
            item("Milk", checked = true),
        )

        val data = items.getPrintItemData(ShoppingListSort.ALPHABETICAL_ASC, "Taltelin")

        val headers = data.filterIsInstance<PrintItemData.HeaderItem>().map { it.title }
        assertEquals(listOf("B", "Not Available", "Completed"), headers)
        val titles = data.filterIsInstance<PrintItemData.TitleItem>().map { it.title to it.isChecked }
        assertEquals(listOf("Bananas" to false, "Patio chair" to false, "Milk" to true), titles)

        val adapter = PrintItemAdapter(
            TestTaltelinBannerFactory.createTestTaltelinBanner(), context, "Weekly", data,
            "1014 Vine St," to "Cincinnati,\n OH 45202", "Number 00352"
        )
        val attributes = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 300, 300))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
        var info: PrintDocumentInfo? = null
        adapter.onLayout(attributes, attributes, CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(documentInfo: PrintDocumentInfo, changed: Boolean) {
                info = documentInfo
            }
        }, Bundle())
        assertEquals(1, info?.pageCount)
    }
}
