package com.taltelin.mobile.returns.model

import android.os.Parcelable
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.ReceiptID
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/** An order whose items the shopper may return; [itemsToReturn] are the items selected so far. */
@Parcelize
data class ReturnableOrder(
    val items: List<ReturnableItem>,
    val subOrderID: String,
    val kcpOrderID: String,
    val orderDate: LocalDate,
    val purchaseType: PurchaseType,
    val receiptKey: ReceiptID?,
    val banner: String?,
    val storeNumber: String?,
) : Parcelable {
    val itemsToReturn: List<ReturnableItem> get() = items.filter { it.inRefund }
}
