/*
 * Turns a purchase's details into the flat row list for its items section, where each
 * ShipmentPackage header is followed by the OrderItems it holds. A canceled order only gets its
 * canceled quantities folded into the item list. Otherwise shipment contents are matched to items
 * by line item reference, unshipped remainders become pending packages, and the packages are given
 * seller names, sorted and numbered. A section for canceled items goes first. A failure while
 * building the shipment part is logged through the Telemeter and leaves only that part empty.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.util.isNull
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.ShipmentPackage
import com.taltelin.mobile.purchasehistory.model.ShipmentStatus
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.relay.e
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Holds no state of its own: the Telemeter receives build errors, and the injected TaltelinBanner
 * is used when the order's banner key maps to an unknown banner.
 */
class ItemsByPackageMapper @Inject constructor(
    val telemeter: Telemeter,
    val taltelinBanner: TaltelinBanner,
) {
    fun getItemsByPackage(
        purchaseDetails: PurchaseDetails
    ): List<Any> {
        // A canceled order gets a flat item list with no package headers, and its
        // purchaseDetails.items is replaced as a side effect.
        if (purchaseDetails.status == OrderStatus.CANCELED) {
            return mergeCanceledItemsIntoItems(purchaseDetails)
        }
        // Built outside runCatching, so the canceled section still shows when the shipment part
        // fails.
        val cancelledItems = getCanceledItemsForAdapter(purchaseDetails)
        val result = runCatching {
            val itemsInShipment = getItemsInShipment(purchaseDetails)
            createListForAdapter(
                purchaseDetails = purchaseDetails,
                itemsInShipment = itemsInShipment
            )
        }
        // Any caught failure leaves the shipment part empty; a CancellationException is only kept
        // out of the log, not rethrown.
        result.exceptionOrNull()?.also {
            if (it !is CancellationException) {
                telemeter.e(
                    tag = ItemsByPackageMapper::class.simpleName ?: "",
                    message = "Error initialising itemsByPackage: ${it.message}",
                    throwable = it
                )
            }
        }
        return cancelledItems + organiseAdapterList(
            itemsForAdapter = result.getOrDefault(emptyList()),
            bannerKey = purchaseDetails.banner
        )
    }

    /**
     * Yields a CANCELED header followed by the canceled items, or nothing when there are none.
     */
    private fun getCanceledItemsForAdapter(purchaseDetails: PurchaseDetails): List<Any> =
        if (purchaseDetails.canceledItems.isNotEmpty()) {
            listOf(ShipmentPackage(ShipmentStatus.CANCELED)) +
                purchaseDetails.canceledItems
        } else {
            emptyList()
        }

    /**
     * Matches by id: an item with a canceled entry gets that quantity added, e.g. item A of 2 with
     * A of 1 canceled becomes A of 3, and only the first canceled entry with that id counts.
     * Canceled entries whose id matches no item are appended at the end. The result is written
     * back into purchaseDetails.items and returned.
     */
    private fun mergeCanceledItemsIntoItems(
        purchaseDetails: PurchaseDetails
    ): List<Any> {
        val itemsMergedWithCanceledProduction = purchaseDetails.items.map { item ->
            if (purchaseDetails.canceledItems.map { it.id }.contains(item.id)) {
                OrderItem(
                    item = item,
                    quantity = item.quantity +
                        (
                            purchaseDetails.canceledItems.firstOrNull {
                                item.id == it.id
                            }?.quantity ?: 0.0
                            )
                )
            } else {
                item
            }
        }
        val canceledItemsWithoutMatch = purchaseDetails.canceledItems
            .filter { !(purchaseDetails.items.map { item -> item.id }.contains(it.id)) }
        purchaseDetails.items =
            (itemsMergedWithCanceledProduction + canceledItemsWithoutMatch).toMutableList()
        return purchaseDetails.items
    }

    /**
     * Each shipment content takes the first item with the same line item reference and the shipped
     * quantity; contents with no match are dropped, and shipments left with no items are removed.
     */
    private fun getItemsInShipment(
        purchaseDetails: PurchaseDetails
    ): List<Pair<ShipmentPackage, List<OrderItem>>> = purchaseDetails.shipmentsList
        .map { shipment ->
            shipment to shipment.contents
                .mapNotNull { shippingContent ->
                    purchaseDetails.items.firstOrNull {
                        it.lineItemReference == shippingContent.lineItemReference
                    }?.let { item ->
                        OrderItem(item = item, quantity = shippingContent.quantity)
                    }
                }
        }
        .filter { it.second.isNotEmpty() }
        .map { shipmentItems ->
            val marketplaceItem = shipmentItems.second.firstOrNull()?.marketplace
            // The first item's marketplace shipping method wins, then the order's shipping info,
            // then the shipment's own method; the seller name comes only from that first item.
            val shippingMethod = marketplaceItem?.shippingMethod
                ?: purchaseDetails.shippingInfo?.shippingMethod
                ?: shipmentItems.first.shippingMethod
            ShipmentPackage.fromShipment(
                shipment = shipmentItems.first,
                shippingMethod = shippingMethod,
                sellerName = marketplaceItem?.sellerName
            ) to shipmentItems.second
        }

    private fun createListForAdapter(
        purchaseDetails: PurchaseDetails,
        itemsInShipment: List<Pair<ShipmentPackage, List<OrderItem>>>
    ): List<Pair<ShipmentPackage, List<OrderItem>>> {
        // Shipped quantities from all shipments together, so a line split across packages is
        // summed below.
        val allItemsForShipments = itemsInShipment
            .flatMap { it.second }

        // Pending quantity is ordered minus shipped, e.g. 5 ordered with 2 and 1 shipped leaves 2;
        // lines with zero or less left are dropped.
        val pendingItems = purchaseDetails.items.map { item ->
            item to allItemsForShipments
                .filter { it.lineItemReference == item.lineItemReference }
                .sumOf { it.quantity }
        }.map { itemCountPair ->
            OrderItem(
                item = itemCountPair.first,
                quantity = itemCountPair.first.quantity - itemCountPair.second
            )
        }.filter { it.quantity > 0 }

        return if (pendingItems.isEmpty()) {
            itemsInShipment
        } else {
            itemsInShipment + separatePendingItemsByShipment(
                purchaseDetails = purchaseDetails,
                pendingItems = pendingItems
            )
        }
    }

    /**
     * Puts every non-marketplace item into one pending package, then adds one pending package per
     * marketplace shipping method.
     */
    private fun separatePendingItemsByShipment(
        purchaseDetails: PurchaseDetails,
        pendingItems: List<OrderItem>
    ): List<Pair<ShipmentPackage, List<OrderItem>>> {
        val (nonMarketplaceItems, marketplaceItems) = pendingItems.partition {
            it.marketplace == null
        }
        val itemsByMarketplaceOrShipping =
            mutableListOf<Pair<ShipmentPackage, List<OrderItem>>>()
        if (nonMarketplaceItems.isNotEmpty()) {
            itemsByMarketplaceOrShipping.add(
                ShipmentPackage.getPending(
                    deliveryMethod = purchaseDetails.shippingInfo?.shippingMethod ?: ""
                ) to nonMarketplaceItems
            )
        }
        if (marketplaceItems.isNotEmpty()) { // group marketplace items by shipping method
            val sortedItems = marketplaceItems
                .sortedBy { it.marketplace!!.shippingMethod }

            // Sorting puts equal shipping methods next to each other, so each run becomes one
            // group, closed when the method changes; starting from the first item's method means
            // the first item never closes an empty group.
            var prevShippingMethod = sortedItems.first().marketplace!!.shippingMethod
            var itemsForSame = mutableListOf<OrderItem>()
            sortedItems.forEach { item ->
                if (item.marketplace?.shippingMethod != prevShippingMethod) {
                    // The seller name is taken from the group's first item, even if later items in
                    // the group have other sellers.
                    itemsByMarketplaceOrShipping.add(
                        ShipmentPackage.getPending(
                            deliveryMethod = prevShippingMethod,
                            sellerName = itemsForSame.first().marketplace?.sellerName
                        ) to itemsForSame.toList()
                    )
                    prevShippingMethod = item.marketplace!!.shippingMethod
                    itemsForSame = mutableListOf()
                }
                itemsForSame.add(item)
            }
            // Closes the last group, which the loop never closes itself.
            itemsByMarketplaceOrShipping.add(
                ShipmentPackage.getPending(
                    deliveryMethod = prevShippingMethod,
                    sellerName = itemsForSame.first().marketplace?.sellerName
                ) to itemsForSame.toList()
            )
        }
        return itemsByMarketplaceOrShipping
    }

    private fun organiseAdapterList(
        itemsForAdapter: List<Pair<ShipmentPackage, List<OrderItem>>>,
        bannerKey: String
    ): List<Any> {
        // One package with a non-blank seller name makes the whole list a marketplace order.
        val isMarketplaceOrder = itemsForAdapter.any { data -> data.first.sellerName.isNullOrBlank().not() }
        val banner = when (val mappedBanner = Banners.fromKey(bannerKey)) {
            Banners.UNKNOWN -> taltelinBanner
            else -> mappedBanner
        }
        val itemsList = when (isMarketplaceOrder) {
            true -> itemsForAdapter.map { data ->
                val shipmentPackage = data.first.let {
                    // Only a null seller name is replaced with the banner's display text; a blank
                    // one stays as it is.
                    if (it.sellerName.isNull()) {
                        it.copy(sellerName = banner.displayText)
                    } else {
                        it
                    }
                }
                shipmentPackage to data.second
            }
            false -> itemsForAdapter
        }

        return itemsList
        // ShipmentPackage objects are put before the items in each package
            .sortedWith(compareBy({ it.first.status }, { it.first.processedDate }))
            .mapIndexed { index, pair ->
                val shipmentPackage = pair.first
                // Numbers are one-based positions in the sorted list, so pending or canceled
                // packages get no number but still use up a position; the number is set on the
                // package object itself.
                if (!shipmentPackage.pendingOrCanceled) {
                    shipmentPackage.packageNumber = index + 1
                }
                listOf(
                    shipmentPackage
                ) + pair.second
            }.flatten()
    }
}
