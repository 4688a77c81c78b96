package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.digitalreceipt

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zachklipp.richtext.ui.printing.Printable
import com.zachklipp.richtext.ui.printing.PrintableController

/** One tab a title; the tapped one becomes [selectedTabIndex]. */
@Composable
internal fun List<String>.tabContent(selectedTabIndex: MutableState<Int>) {
    forEachIndexed { index, title ->
        Tab(
            selected = selectedTabIndex.value == index,
            onClick = { selectedTabIndex.value = index },
            text = { Text(title) }
        )
    }
}

/**
 * The receipt as list items: the FSA/HSA message while [isPrescriptionsVisible] (print preview, until
 * the shopper dismisses it into [alertDialog]), then the receipt's sections as one printable piece.
 */
internal fun LazyListScope.showDigitalReceiptLazyContent(
    isPrescriptionsVisible: MutableState<Boolean>,
    alertDialog: MutableState<Boolean>,
    details: DigitalReceiptDetailsViewModel.ReceiptDetail,
    printableController: PrintableController,
    isPrintPreview: MutableState<Boolean>
) {
    if (isPrescriptionsVisible.value && !alertDialog.value) {
        item { KdsGlobalMessage(alertDialog) }
    }
    item {
        Printable(printableController) {
            Column(modifier = Modifier.padding(vertical = 16.dp)) {
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    DateAndTimeSection(details)
                    OrderTypeSection(details)
                }
                ContentDivider()
                PaymentDetailsSection(details)
                PaymentSummarySection(details)
                ContentDivider()
                PharmacySection(details)
                PrescriptionsSection(details, isPrintPreview)
                TotalAndBannerDetailsSection(details)
            }
        }
    }
}

/** Records the print click, then hands the receipt to the printer. */
internal fun buttonContainerPrint(onPrintButtonClick: () -> Unit, printableController: PrintableController): () -> Unit = {
    onPrintButtonClick()
    printableController.print(PRINT_DOCUMENT_NAME)
}

/** Marks the message dismissed. */
internal fun dismissListener(isMsgDismissed: MutableState<Boolean>) = View.OnClickListener { isMsgDismissed.value = true }

private const val PRINT_DOCUMENT_NAME = "Prescription receipt"
