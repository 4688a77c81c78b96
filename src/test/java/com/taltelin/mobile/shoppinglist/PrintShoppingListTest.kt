package com.taltelin.mobile.shoppinglist

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CancellationSignal
import android.os.IInterface
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.view.View
import com.taltelin.backend.Backend
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.print.DefaultPrintItem
import com.taltelin.mobile.shoppinglist.impl.print.PrintItemAdapter
import com.taltelin.mobile.shoppinglist.impl.print.PrintItemData
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListSettingsSheet
import com.taltelin.mobile.shoppinglist.impl.utility.getPrintItemData
import com.taltelin.mobile.viewmodel.ProductPriceViewModel
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowServiceManager

/**
 * Printing a list in the running app: the Print of a list's settings sheet hands the list,
 * under its name, to the device's print service; the adapter it hands lays the list out on pages
 * (the PDF drawing itself is native, which the host has not). The printed sections: checked items
 * as completed, ship-only items as not available.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PrintShoppingListTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication() as TaltelinApplication

    @After
    fun tearDown() {
        System.clearProperty("robolectric.createActivityContexts")
        backend.close()
    }

    @Test
    fun printInAListsSettingsHandsTheListToThePrintService() {
        // The device prints: its print service takes the jobs that the app hands it.
        val jobs = mutableListOf<Pair<String, Any>>()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PRINTING, true)
        val service = Class.forName("android.print.IPrintManager").asSubclass(IInterface::class.java)
        ShadowServiceManager.addBinderService("print", service,
            Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
                if (method.name == "print") jobs += args[0] as String to args[1]
                null
            } as IInterface)
        // Each activity gets a context of its own, as on a device: the print service prints only from an activity.
        System.setProperty("robolectric.createActivityContexts", "true")
        val parts = ShoppingListParts(app, backend)
        parts.keepTheSignIn()
        val activity = parts.openWeeklyListWithMilk(app)

        // The list's page: its settings button opens the settings sheet, whose Print prints the list.
        awaitMain { activity.findViewById<View>(R.id.iv_action)?.takeIf { it.isShown && activity.findViewById<View>(R.id.rv_list_details)?.isShown == true } }
            .performClick()
        val sheet = awaitMain {
            activity.supportFragmentManager.findFragmentById(R.id.main_container_nav)?.childFragmentManager?.fragments
                ?.filterIsInstance<ListSettingsSheet>()?.singleOrNull()?.view?.takeIf { it.findViewById<View>(R.id.loader).visibility == View.GONE }
        }
        sheet.findViewById<View>(R.id.tv_print).performClick()

        val (name, delegate) = awaitMain { jobs.singleOrNull() }
        assertEquals("Weekly", name)
        // The job's document: the list's items, laid out on one page.
        val adapter = delegate.field("mDocumentAdapter") as PrintItemAdapter
        val items = (adapter.field("mItems") as List<*>).filterIsInstance<PrintItemData.TitleItem>()
        assertEquals(listOf("Whole Milk" to 1), items.map { it.title to it.qty })
        assertEquals(1, adapter.layOut().pageCount)
    }

    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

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
    }

    /** The document that the adapter lays out on US letter pages, as the print dialog asks it. */
    private fun PrintDocumentAdapter.layOut(): PrintDocumentInfo {
        val attributes = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 300, 300))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
        var info: PrintDocumentInfo? = null
        onLayout(attributes, attributes, CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(documentInfo: PrintDocumentInfo, changed: Boolean) {
                info = documentInfo
            }
        }, Bundle())
        return info!!
    }
}
