package com.taltelin.mobile.purchasehistory.model

/** How many of a ship order's items are in packages that left, or reached, the customer. */
val PurchaseDetails.itemsShipped: Int
    get() = countIn(ShipmentStatus.SHIPPED, ShipmentStatus.DELIVERED)

val PurchaseDetails.itemsDelivered: Int
    get() = countIn(ShipmentStatus.DELIVERED)

/** Whether the order holds items that the banner's own stores send (not a marketplace seller). */
val PurchaseDetails.hasTaltelinItems: Boolean
    get() = items.any { !it.isMarketplaceItem }

val PurchaseDetails.hasMarketplaceItems: Boolean
    get() = items.any { it.isMarketplaceItem }

private fun PurchaseDetails.countIn(vararg statuses: ShipmentStatus): Int = shipmentsList
    .filter { ShipmentStatus.fromString(it.status) in statuses }
    .sumOf { shipment -> shipment.contents.sumOf { it.quantity } }
    .toInt()
