package com.taltelin.mobile.purchasehistory.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.taltelin.mobile.datetime.formatShortMonthDay
import com.taltelin.mobile.purchasehistory.R
import java.time.LocalDate

/** Where a package of a ship order stands; packages are listed in this order. */
enum class ShipmentStatus {
    DELIVERED, SHIPPED, PENDING, CANCELED;

    companion object {
        /** The status a shipment names; one that names none is still pending. */
        fun fromString(status: String?): ShipmentStatus =
            entries.firstOrNull { it.name.equals(status, ignoreCase = true) } ?: PENDING
    }
}

/**
 * One package of a ship order as the order details list it: a shipped or delivered shipment, or
 * the items still pending (or canceled), with how it is sent and who sells it.
 */
data class ShipmentPackage(
    val status: ShipmentStatus,
    val trackingUrl: String? = null,
    val shipmentMethod: String = "",
    val sellerName: String? = null,
    val processedDate: LocalDate? = null,
) {
    /** The package's place in the list, from 1; pending and canceled packages have none. */
    var packageNumber: Int = 0

    val isPending: Boolean get() = status == ShipmentStatus.PENDING
    val isCanceled: Boolean get() = status == ShipmentStatus.CANCELED
    val pendingOrCanceled: Boolean get() = isPending || isCanceled
    val shouldShowIcon: Boolean get() = !isCanceled
    val shouldShowSubHeader: Boolean get() = isCanceled || processedDate != null
    val shouldShowShipmentMethod: Boolean get() = !isCanceled && shipmentMethod.isNotBlank()
    val shouldShowTracking: Boolean get() = status == ShipmentStatus.SHIPPED && trackingUrl != null

    val title: String
        @Composable get() = when (status) {
            ShipmentStatus.PENDING -> stringResource(R.string.purchase_details_shipment_pending)
            ShipmentStatus.CANCELED -> stringResource(R.string.my_purchases_unavailable_item_header_text)
            else -> stringResource(R.string.purchase_details_shipment_package, packageNumber)
        }

    val formattedStatusDate: String
        @Composable get() = processedDate?.let {
            stringResource(
                if (status == ShipmentStatus.DELIVERED) R.string.purchase_details_shipment_delivered_on
                else R.string.purchase_details_shipment_shipped_on,
                it.formatShortMonthDay()
            )
        }.orEmpty()

    companion object {
        fun fromShipment(shipment: Shipment, shippingMethod: String?, sellerName: String?) = ShipmentPackage(
            status = ShipmentStatus.fromString(shipment.status),
            trackingUrl = shipment.trackingUrl,
            shipmentMethod = shippingMethod.orEmpty(),
            sellerName = sellerName,
            processedDate = shipment.processedDate?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() },
        )

        fun getPending(deliveryMethod: String, sellerName: String? = null) = ShipmentPackage(
            status = ShipmentStatus.PENDING,
            shipmentMethod = deliveryMethod,
            sellerName = sellerName,
        )
    }
}
