/*
 * Builds PurchaseDetails from three payloads: a KCP order, its A-layer detail response and a
 * receipt. Each public mapper first collects the UPCs it needs, fetches them with productFetcher
 * under the current banner key and converts them with productConverter. The results are keyed by
 * UPC, and each line becomes an OrderItem that carries its product when one matched. fromKcpOrder
 * also turns zulu time strings into store-local times through determineTimeOffset and
 * parseStoreDateTime, and reorders ship orders by package. fromReceipt splits receipt lines by
 * quantity and orders them with sortReceiptItems. The mapper keeps no state of its own between
 * calls.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.mapper

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.purchasehistory.KcpOrderDto
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
import com.taltelin.mobile.purchasehistory.purchasedetails.ReceiptDetailsResponse
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto.KcpDetailsResponseALayer
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ItemsByPackageMapper
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.GpsCoordinates
import com.taltelin.mobile.store.model.StoreDetails
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds only injected collaborators, so one instance can serve concurrent calls as far as those
 * collaborators allow.
 */
public class PurchaseDetailsMapper @Inject constructor(
    private val productFetcher: EnrichedProductFetcher,
    private val banner: TaltelinBanner,
    private val itemsByPackageMapper: ItemsByPackageMapper,
    private val productConverter: ProductConverterCoInteractor
) {

    /**
     * Products are fetched before the items are mapped, so each item can attach its product and
     * its substitution titles. Fields this payload does not carry get fixed values: no shipping
     * info, zero refund amounts, no cancelled items and no pending refund.
     */
    public suspend fun fromKcpOrderALayer(
        dto: KcpDetailsResponseALayer.Dto,
        storeDetails: StoreDetails?
    ): PurchaseDetails {
        // The type is derived from both purchaseType and fulfillmentMethod, and it later supplies
        // isInstacartOrder.
        val purchaseType = PurchaseType.fromString(dto.purchaseType, dto.fulfillmentMethod)
        val deliveryAddress = dto.deliveryAddress?.let { address -> addressContractToAddress(address) }
        val storeAddress = dto.storeInfo?.address?.let { address -> addressContractToAddress(address) }
        // Drops the last two characters, so "12345601" gives "123456". A number shorter than two
        // characters gives "", and a missing number stays null and becomes "" at shortOrderNumber.
        val orderNumberPrefix = dto.purchaseId?.orderNumber?.dropLast(2)
        // checkInEnabled defaults to false when missing, while preferredSubsEnabled passes through
        // as null.
        val storeFeatures = StoreFeatures(
            dto.storeFeatures?.checkInEnabled ?: false,
            dto.storeFeatures?.preferredSubsEnabled
        )
        val productData = getKcpALayerProducts(dto)
        // This flag is cleared inside the map lambda below. map runs eagerly, so the value is
        // final before PurchaseDetails is built.
        var isAllItemsSubAllowed = true
        // After mapping, each item's substitution UPCs map to the fetched product title, or to the
        // UPC itself when no product matched. For example, ["111","222"] with only 111 fetched as
        // "Milk" gives {"111":"Milk","222":"222"}. Items without substitutions get an empty map.
        val orderItems = dto.items
            .map { item ->
                val orderItem = item.toOrderItem(dto.specialInstructions)
                // Only an explicit false clears the flag. A missing substitutionInfo or a null
                // isAllowed keeps the order flag true, even though toOrderItem turns that item's
                // own flag into false.
                if (item.purchasedData.substitutionInfo?.isAllowed == false) {
                    isAllItemsSubAllowed = false
                }
                // The product is looked up by purchasedData.upc, while getKcpALayerProducts
                // collects catalogData.upc for the fetch. An unmatched item keeps the plain
                // OrderItem.
                productData[item.purchasedData.upc]?.let { product ->
                    OrderItem(orderItem, product)
                } ?: orderItem
            }.toMutableList().onEach { item ->
                item.substitutionItemTitles = item.substitutionItems?.associateWith { substitutionItem ->
                    productData[substitutionItem]?.title ?: substitutionItem
                } ?: emptyMap()
            }

        val isModifiable = dto.isModifiable
        val isTmCancelable = dto.isCancelable
        // True when every payment has at least one activity
        val hasEbtPaymentMethod = dto.paymentDetails?.let { details ->
            !details.any { payment -> payment.activities.isNullOrEmpty() }
        } ?: false
        val storeVanityName = dto.storeInfo?.vanityName
        // toLocalTime keeps only the time of day, so the date part of the timeout is dropped.
        val substitutionDeadlineTime = dto.substitutionsResponseTimeout?.toLocalTime()
        val showOriginalItems = dto.substitutionsReview ?: false
        val orderNumber = dto.purchaseId?.orderNumber ?: ""
        // Maps the A-layer status through the exhaustive when in toOrderStatus.
        val orderStatus = dto.orderStatus.toOrderStatus()
        // storeId comes from locationId, whereas the storeNumber argument comes from
        // fulfillmentId.storeNumber. The two are separate fields.
        val storeNumber = dto.purchaseId?.fulfillmentId?.locationId
        val numberOfItems = dto.numberOfItems
        val dueDate = dto.orderCreateDateTime
        // reservationDetails is read without a null check, so this mapper relies on the response
        // always including it.
        val reservationStartDate = dto.reservationDetails.reservationStart
        val reservationEndDate = dto.reservationDetails.reservationEnd
        val modifiableUntil = dto.reservationDetails.modifiableUntil
        val shortOrderNumber = orderNumberPrefix ?: ""
        val isInstacartOrder = purchaseType.isInstacart
        val storeCheckOutV2Enabled = dto.isCheckoutV2
        // Named arguments keep this mapping readable. Anything left out here takes the
        // PurchaseDetails default.
        val purchaseDetails = PurchaseDetails(
            isModifiable = isModifiable,
            isCancelable = isTmCancelable,
            items = orderItems,
            divisionNumber = dto.purchaseId?.fulfillmentId?.divisionNumber ?: "",
            storeNumber = dto.purchaseId?.fulfillmentId?.storeNumber ?: "",
            bannerKey = dto.bannerKey,
            isSubstitutionAllowedForAllItems = isAllItemsSubAllowed,
            productData = productData,
            shippingInfo = null,
            shipmentsList = emptyList(),
            productAmountToBeRefunded = 0.0,
            taxAmountToBeRefunded = 0.0,
            cancelledItems = ArrayList(),
            storeFeatures = storeFeatures,
            costSummary = dto.costSummary,
            hasEbtPaymentMethod = hasEbtPaymentMethod,
            subStatus = null,
            storeVanityName = storeVanityName,
            paymentDetails = dto.paymentDetails ?: emptyList(),
            loyaltyCard = dto.loyaltyCard,
            hasRefunds = false,
            substitutionsResponseTimeout = substitutionDeadlineTime,
            substitutionsReview = showOriginalItems,
            orderNumber = orderNumber,
            status = orderStatus,
            purchaseType = purchaseType,
            storeId = storeNumber,
            storeAddress = storeAddress,
            deliveryAddress = deliveryAddress,
            contactInfo = null,
            numberOfItems = numberOfItems,
            orderCreateDateTime = dueDate,
            reservationStart = reservationStartDate,
            reservationEnd = reservationEndDate,
            modifiableUntil = modifiableUntil,
            kcpOrderId = shortOrderNumber,
            isInstacartOrder = isInstacartOrder,
            hasPendingRefund = false,
            isCheckoutV2 = storeCheckOutV2Enabled
        )
        // store is not a constructor parameter, so it is assigned after construction.
        purchaseDetails.store = storeDetails
        return purchaseDetails
    }

    /**
     * Converts zulu pickup and modification times into store-local ZonedDateTimes, fetches
     * products for items, cancelled items and substitutions, then builds PurchaseDetails. For ship
     * orders it finally reorders items by package.
     */
    public suspend fun fromKcpOrder(dto: KcpOrderDto, storeDetails: StoreDetails?): PurchaseDetails {
        // Parses a date with no time and places it at midnight in the device's default zone, not
        // the store's. A string that does not match yyyy-MM-dd throws DateTimeParseException,
        // which this method does not catch.
        val creationDate = LocalDate.parse(
            dto.creationDate,
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
        ).atStartOfDay(ZoneId.systemDefault())

        // One offset is derived from the begin time and the store pickup date and time. It is
        // reused for the end time and modifiableUntil. If any of its inputs is null, all three
        // times below become null.
        val offsetValue = determineTimeOffset(
            dto.zuluBeginDateTime,
            dto.pickupDate,
            dto.pickupBeginTime
        )

        // Same instant shown at the store offset. For example, zulu 14:00Z with offset "-4"
        // becomes 10:00-04:00.
        val pickUpTimeFrame = parseStoreDateTime(
            dto.zuluBeginDateTime,
            offsetValue
        )

        val pickUpTimeTo = parseStoreDateTime(
            dto.zuluEndDateTime,
            offsetValue
        )

        val modifiableUntil = parseStoreDateTime(
            dto.modifiableUntil,
            offsetValue
        )

        val costSummary = getKcpCostSummary(dto)

        // Fetched before building items so both item lists and the substitution titles share one
        // lookup map.
        val productData = getKcpProducts(dto)

        // A null list becomes empty. toMutableList is needed because the ship branch below
        // replaces items.
        val items = dto.items?.map { item ->
            productData[item.id]?.let { product -> OrderItem(item, product) } ?: OrderItem(item)
        }.orEmpty().toMutableList()

        // Cancelled items use the same product map, but substitution titles are filled only for
        // the active items below.
        val cancelledItems = dto.cancelledItems?.map { item ->
            productData[item.id]?.let { product -> OrderItem(item, product) } ?: OrderItem(item)
        }.orEmpty().toMutableList()

        items.forEach { item ->
            item.substitutionItemTitles = item.substitutionItems?.associateWith { substitutionItem ->
                productData[substitutionItem]?.title ?: substitutionItem
            } ?: emptyMap()
        }

        val modifiable = dto.modifiable
        // Despite its name, this holds the cancelable flag and defaults to false.
        val isModifiable1 = dto.cancelable ?: false
        val divisionNumber = dto.divisionNumber ?: ""
        val storeNumber = dto.storeNumber ?: ""
        val bannerKey = dto.banner ?: ""
        val isSubstitutionAllowedForAllItems = dto.substitutionAllowedForAllItems ?: false
        val shippingInfo = dto.shippingInfo
        val shipmentsList = dto.shipmentsList ?: emptyList()
        val productAmountToBeRefunded = dto.productAmountToBeRefunded
        val taxAmountToBeRefunded = dto.taxAmountToBeRefunded
        val hasEbtPaymentMethod = dto.hasEbtPaymentMethod ?: false
        val subStatus = dto.subStatus
        val storeFeatures = dto.storeFeatures
        // Prefers the vanity name in the order payload and falls back to the separately passed
        // StoreDetails.
        val storeVanityName = dto.storeDetails?.vanityName ?: storeDetails?.vanityName
        // hasRefunds is true only when the product refund amount is positive. A tax-only refund of
        // 0.0 product and 1.5 tax leaves it false.
        val refundDeliveryFees = dto.productAmountToBeRefunded > 0.0
        val orderNumber = dto.orderNo
        val orderStatus = dto.status
        val purchaseType = dto.purchaseType
        val storeNumber1 = dto.storeId
        // Null when the order has no store details, and also when the builder chain yields null.
        val storeAddress = dto.storeDetails?.toAddress()
        val deliveryAddress = dto.deliveryAddress
        val solutionCode = dto.contactInfo
        val numberOfItems = dto.itemsCount
        // Holds the KCP order id, which is passed as kcpOrderId.
        val dueDate = dto.kcpOrderId
        val isInstacartOrder = dto.isInstacartOrder
        val hasPendingRefund = dto.hasPendingRefund
        val storeCheckOutV2Enabled = dto.isCheckoutV2

        val purchaseDetails = PurchaseDetails(
            isModifiable = modifiable,
            isCancelable = isModifiable1,
            items = items,
            divisionNumber = divisionNumber,
            storeNumber = storeNumber,
            bannerKey = bannerKey,
            isSubstitutionAllowedForAllItems = isSubstitutionAllowedForAllItems,
            productData = productData,
            shippingInfo = shippingInfo,
            shipmentsList = shipmentsList,
            productAmountToBeRefunded = productAmountToBeRefunded,
            taxAmountToBeRefunded = taxAmountToBeRefunded,
            cancelledItems = cancelledItems,
            storeFeatures = storeFeatures,
            costSummary = costSummary,
            hasEbtPaymentMethod = hasEbtPaymentMethod,
            subStatus = subStatus,
            storeVanityName = storeVanityName,
            hasRefunds = refundDeliveryFees,
            orderNumber = orderNumber,
            status = orderStatus,
            purchaseType = purchaseType,
            storeId = storeNumber1,
            storeAddress = storeAddress,
            deliveryAddress = deliveryAddress,
            contactInfo = solutionCode,
            numberOfItems = numberOfItems,
            orderCreateDateTime = creationDate,
            reservationStart = pickUpTimeFrame,
            reservationEnd = pickUpTimeTo,
            modifiableUntil = modifiableUntil,
            kcpOrderId = dueDate,
            isInstacartOrder = isInstacartOrder,
            hasPendingRefund = hasPendingRefund,
            isCheckoutV2 = storeCheckOutV2Enabled,
        )
        // store is set before the ship check, so getItemsByPackage sees the populated object.
        purchaseDetails.store = storeDetails

        // Ship orders take their item order from the package view. Only OrderItem entries are
        // kept, the first occurrence of each UPC wins, and each is swapped back for the original
        // item with that UPC. A package list [header, A, B, A] yields [A, B]. Items missing from
        // the packages are dropped.
        if (purchaseDetails.isShip) {
            val packages = itemsByPackageMapper.getItemsByPackage(purchaseDetails)
            purchaseDetails.items = packages
                .filterIsInstance<OrderItem>()
                .distinctBy { item -> item.upc }
                .mapNotNull { product -> items.firstOrNull { item -> item.upc == product.upc } }
                .toMutableList()
        }

        return purchaseDetails
    }

    /**
     * Returns out-of-stock items first, then substitutes, then regular items with positioned ads
     * merged in. The checks run in order, so an item that is both out of stock and a substitute is
     * counted as out of stock.
     */
    private fun sortReceiptItems(items: List<OrderItem>): List<OrderItem> {
        if (items.isEmpty()) {
            return emptyList()
        }
        val originalItemList = ArrayList<OrderItem>()
        val substitutionItemList = ArrayList<OrderItem>()
        val outOfStockItemList = ArrayList<OrderItem>()
        // A mutableMapOf keeps insertion order. Two ads with the same adPosition keep only the
        // later item, at the place where that position was first inserted.
        val positionedAdItems = mutableMapOf<Int, OrderItem>()

        items.forEach { item ->
            if (item.isOutOfStock) {
                outOfStockItemList.add(item)
            } else if (item.isSubstitute) {
                substitutionItemList.add(item)
            } else if (item.adPosition >= 0) {
                positionedAdItems[item.adPosition] = item
            } else {
                originalItemList.add(item)
            }
        }

        // Ads are inserted in map insertion order, each at index adPosition - 1 (0 for position
        // zero) when adPosition is below the current list size, otherwise appended. Each insert
        // shifts the items after it, including ads placed earlier.
        positionedAdItems.forEach { (key, value) ->
            if (key < originalItemList.size && key >= 0) {
                // With regular items [a, b, c], an ad at position 2 goes to index 1, giving [a,
                // ad, b, c]. An ad at position 5 is appended. Positions 0 and 1 both land at index
                // 0.
                originalItemList.add((key - 1).coerceAtLeast(0), value)
            } else {
                originalItemList.add(value)
            }
        }

        // Concatenation creates a new list and leaves the input untouched.
        return outOfStockItemList + substitutionItemList + originalItemList
    }

    /**
     * Returns the store's UTC offset as a whole-hour string for ZoneOffset.of, or null when the
     * zulu time, store date or store time is missing. Both values are read as local date-times, so
     * any offset or zone in the zulu string is ignored. For example, zulu 14:00 and store 10:00 on
     * the same day give "-4", and the opposite gives "+4". HOURS.between truncates toward zero, so
     * a 5h30 gap yields "+5" and minutes are lost.
     */
    private fun determineTimeOffset(
        zuluTime: String?,
        storeDate: String?,
        storeTime: String?
    ): String? {
        return if (zuluTime == null || storeDate == null || storeTime == null) {
            null
        } else {
            val zuluDateTime = LocalDateTime.parse(zuluTime, DateTimeFormatter.ISO_DATE_TIME)
            val storeLocalTime = LocalTime.parse(storeTime, DateTimeFormatter.ISO_LOCAL_TIME)
            val lDate = LocalDate.parse(storeDate, DateTimeFormatter.ISO_LOCAL_DATE)
            val storeDateTime = LocalDateTime.of(lDate, storeLocalTime)
            val hoursDiff = ChronoUnit.HOURS.between(zuluDateTime, storeDateTime)
            // ZoneOffset.of needs an explicit sign, so zero and positive hours get "+", such as
            // "+0" or "+4". A negative Long already prints with "-".
            if (hoursDiff >= 0) {
                "+$hoursDiff"
            } else {
                hoursDiff.toString()
            }
        }
    }

    /**
     * ZonedDateTime.parse needs an offset or zone in the string, so a bare local time here throws.
     * ZoneOffset.of also throws for an offset beyond ±18 hours. Neither exception is caught.
     */
    private fun parseStoreDateTime(time: String?, timeOffset: String?): ZonedDateTime? {
        return if (time == null || timeOffset == null) {
            null
        } else {
            ZonedDateTime.parse(time, DateTimeFormatter.ISO_DATE_TIME)
                .withZoneSameInstant(ZoneOffset.of(timeOffset))
        }
    }

    /**
     * Builds the summary positionally. The seventh argument is serviceCharge minus
     * discountedServiceCharge, so 5.0 and 3.0 give 2.0. The remaining fixed arguments are zeros,
     * null and empty lists.
     */
    private fun getKcpCostSummary(dto: KcpOrderDto): PurchaseHistoryAtlas.CostSummary =
        PurchaseHistoryAtlas.CostSummary(
            dto.grandTotal,
            dto.discount,
            0.0,
            dto.lineSubTotal,
            dto.taxTotal,
            dto.serviceCharge,
            dto.serviceCharge - dto.discountedServiceCharge,
            dto.discountedServiceCharge,
            null,
            0.0,
            emptyList(),
            0.0,
            emptyList(),
            0.0
        )

    /**
     * Fetches line items, cancelled items and substitution candidates in one call, treating item
     * ids as UPCs. Any failure other than cancellation returns an empty map, so items are built
     * without products.
     */
    private suspend fun getKcpProducts(dto: KcpOrderDto): Map<String, CartProduct> {
        val lineItemUpcs = dto.items.orEmpty().map { item -> item.id }
        val cancelledItemUpcs = dto.cancelledItems.orEmpty().map { item -> item.id }

        val substitutionItems = dto.items.orEmpty()
            .flatMap { item -> item.substitutionItems.orEmpty() }

        // The lists are concatenated without removing duplicates, so a UPC that is both a line
        // item and a cancelled item is requested twice.
        val allItems = (lineItemUpcs + cancelledItemUpcs + substitutionItems)

        return try {
            // Uses the injected banner's key, not the banner field of the order. Conversion runs
            // inside the try, so its failures also produce an empty map.
            productFetcher.getProductsForUpcs(banner.bannerKey, allItems)
                .run {
                    productConverter.run(this)
                }.associateBy { product ->
                    product.upc
                }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyMap()
        }
    }

    /**
     * Any failure other than cancellation, in the fetch or the conversion, returns an empty map, so
     * every item falls back to having no product data. If a UPC appears twice, associateBy keeps
     * the last product.
     */
    private suspend fun getKcpALayerProducts(dto: KcpDetailsResponseALayer.Dto): Map<String, CartProduct> {
        // UPCs come from catalogData, while fromKcpOrderALayer looks products up by
        // purchasedData.upc.
        val items = dto.items.map { item -> item.catalogData.upc }
        val substitutionItems = dto.items.flatMap { item ->
            item.purchasedData.substitutionInfo?.substitutionItems.orEmpty()
        }
        val allItems = (items + substitutionItems)
        return try {
            productFetcher.getProductsForUpcs(banner.bannerKey, allItems)
                .run {
                    productConverter.run(this)
                }.associateBy { product ->
                    product.upc
                }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyMap()
        }
    }

    /**
     * Maps the order's store fields, including latitude and longitude as GpsCoordinates. The
     * result is nullable because of the safe call before build.
     */
    private fun KcpOrderDto.StoreDetails.toAddress(): Address? = Address.Builder()
        .setStreetAddress(address1)
        .setCity(city)
        .setState(state)
        .setPostalCode(zipCode)
        .setLocation(GpsCoordinates(latitude, longitude))
        ?.build()

    /**
     * Receipts describe finished purchases, so they are fixed as not modifiable, not cancelable
     * and COMPLETE. Reservation times are null, while rating, survey, tip and refund data come
     * from the receipt.
     */
    public suspend fun fromReceipt(
        receiptDetailsDTO: ReceiptDetailsResponse.ReceiptDetailsDTO
    ): PurchaseDetails {
        val purchaseType = PurchaseType.fromString(receiptDetailsDTO.purchaseType, receiptDetailsDTO.fulfillmentMethod)
        // Same two-character trim as the A-layer mapping. A null order number stays null and
        // becomes "" when passed as kcpOrderId.
        val shortOrderNumber = receiptDetailsDTO.purchaseId.orderNumber?.dropLast(2)
        val orderNumber = receiptDetailsDTO.purchaseId.orderNumber
        // Only NORMAL lines are looked up, and a fetch failure other than cancellation leaves an
        // empty product map. Other lines, or lines without a match, become OrderItems with no
        // product. The conversion runs outside the try, so its failures propagate.
        val globalProducts = receiptDetailsDTO.items
            .filter { item -> item.purchasedData.itemType == "NORMAL" }
            .map { item -> item.catalogData.upc }
            .let { upcs ->
                try {
                    productFetcher.getProductsForUpcs(banner.bannerKey, upcs)
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    emptyList()
                }.run {
                    productConverter.run(this)
                }.associateBy { it.upc }
            }
        // Each receipt line is split into a not-received entry and a substituted or received entry
        var items = ArrayList<OrderItem>().apply {
            receiptDetailsDTO.items.forEach { item ->
                val product = globalProducts[item.catalogData.upc]
                // For example, notReceived 1, received 2 and substitutes 0 give two entries: one
                // with notReceived 1 and the others zeroed, and one with received 2 and
                // notReceived zeroed. Substitutes take priority over received, so a line with both
                // keeps both on a single entry. A line where all three are zero adds nothing.
                item.purchasedData.quantityInfo.let { quantityInfo ->
                    when {
                        quantityInfo.notReceived > 0.0 -> {
                            // Inside apply, "this" is the adjusted copy, while add resolves to the
                            // enclosing ArrayList. Each branch therefore appends its copy to the
                            // result.
                            item.copy(
                                purchasedData = item.purchasedData.copy(
                                    quantityInfo = quantityInfo.copy(received = 0.0, substitutes = 0.0)
                                )
                            ).apply {
                                add(product?.let { OrderItem(this, it) } ?: OrderItem(this))
                            }
                        }
                    }
                    when {
                        quantityInfo.substitutes > 0.0 -> {
                            item.copy(
                                purchasedData = item.purchasedData.copy(
                                    quantityInfo = quantityInfo.copy(notReceived = 0.0)
                                )
                            ).apply {
                                add(product?.let { OrderItem(this, it) } ?: OrderItem(this))
                            }
                        }
                        quantityInfo.received > 0.0 -> {
                            item.copy(
                                purchasedData = item.purchasedData.copy(
                                    quantityInfo = quantityInfo.copy(notReceived = 0.0)
                                )
                            ).apply {
                                add(product?.let { OrderItem(this, it) } ?: OrderItem(this))
                            }
                        }
                        else -> null
                    }
                }
            }
        }
        // Reorders the split entries so missing and substituted lines come before regular ones and
        // ads.
        items = ArrayList(sortReceiptItems(items))
        val divisionNumber = receiptDetailsDTO.purchaseId.fulfillmentId?.divisionNumber.orEmpty()
        val storeNumber = receiptDetailsDTO.purchaseId.fulfillmentId?.storeNumber.orEmpty()
        val bannerKey = receiptDetailsDTO.bannerKey.orEmpty()
        val costSummary = receiptDetailsDTO.costSummary
        val storeVanityName = receiptDetailsDTO.storeInfo?.vanityName
        // As in the A-layer mapping, storeId comes from locationId rather than storeNumber.
        val storeNumber1 = receiptDetailsDTO.purchaseId.fulfillmentId?.locationId
        val storeAddress = receiptDetailsDTO.storeInfo?.address?.let { address -> addressContractToAddress(address) }
        val deliveryAddress = receiptDetailsDTO.deliveryAddress?.let { address -> addressContractToAddress(address) }
        // hasRefunds is true whenever the refunds list is non-empty. numberOfItems is truncated by
        // toInt, so 3.9 gives 3. Store features and checkout flags are fixed to false.
        return PurchaseDetails(
            isModifiable = false,
            isCancelable = false,
            items = items,
            divisionNumber = divisionNumber,
            storeNumber = storeNumber,
            bannerKey = bannerKey,
            isSubstitutionAllowedForAllItems = false,
            productData = globalProducts,
            cancelledItems = arrayListOf(),
            storeFeatures = StoreFeatures(
                false,
                false
            ),
            costSummary = costSummary,
            storeVanityName = storeVanityName,
            ratingUntilTime = receiptDetailsDTO.ratingAndSurvey?.ratingUntilTime,
            ratingUrl = receiptDetailsDTO.ratingAndSurvey?.ratingUrl,
            surveyUrl = receiptDetailsDTO.ratingAndSurvey?.surveyUrl,
            canTip = receiptDetailsDTO.ratingAndSurvey?.canTip ?: false,
            paymentDetails = receiptDetailsDTO.paymentDetails,
            loyaltyCard = receiptDetailsDTO.loyaltyCard,
            receiptId = receiptDetailsDTO.purchaseId.receiptId,
            isRefundable = receiptDetailsDTO.isRefundable,
            hasRefunds = receiptDetailsDTO.refunds.orEmpty().isNotEmpty(),
            orderNumber = orderNumber.orEmpty(),
            status = OrderStatus.COMPLETE,
            purchaseType = purchaseType,
            storeId = storeNumber1,
            storeAddress = storeAddress,
            deliveryAddress = deliveryAddress,
            contactInfo = null,
            numberOfItems = receiptDetailsDTO.numberOfItems.toInt(),
            orderCreateDateTime = receiptDetailsDTO.receiptCreateDateTime,
            reservationStart = null,
            reservationEnd = null,
            modifiableUntil = null,
            kcpOrderId = shortOrderNumber.orEmpty(),
            isInstacartOrder = purchaseType.isInstacart,
            hasPendingRefund = false,
            isCheckoutV2 = false
        )
    }

    /**
     * Uses the first two address lines as street and second line, each falling back to "". A list
     * ["12 Main St"] gives "12 Main St" and "", and a null list gives "" for both.
     */
    private fun addressContractToAddress(addressContract: AddressContract): Address = Address.Builder()
        .setStreetAddress(addressContract.addressLines?.getOrElse(0) { "" }.orEmpty())
        .setAddressLine2(addressContract.addressLines?.getOrElse(1) { "" }.orEmpty())
        .setCity(addressContract.cityTown)
        .setState(addressContract.stateProvince)
        .setCounty(addressContract.county)
        .setPostalCode(addressContract.postalCode)
        .build()

    /**
     * The when is an expression over the enum, so it must cover every value. A new
     * ALayerOrderStatus constant will not compile until it is mapped here.
     */
    private fun KcpDetailsResponseALayer.ALayerOrderStatus.toOrderStatus() =
        when (this) {
            KcpDetailsResponseALayer.ALayerOrderStatus.COMPLETED -> OrderStatus.COMPLETE
            KcpDetailsResponseALayer.ALayerOrderStatus.CANCELLED -> OrderStatus.CANCELED
            KcpDetailsResponseALayer.ALayerOrderStatus.PENDING -> OrderStatus.IN_PROGRESS
        }

    /**
     * Reuses the KCP item shape so A-layer items share OrderItem's existing constructor. The
     * order-level special instructions are copied into every item. Missing values default to 0.0
     * ordered, "" text, policy NONE and not allowed. Refund quantities are truncated by toInt, so
     * refundable 0.5 becomes 0 and marks the item as not refundable.
     */
    private fun PurchaseHistoryAtlas.Item.toOrderItem(specialInstructions: String?) =
        OrderItem(
            KcpOrderDto.Item(
                purchasedData.upc,
                purchasedData.id.orEmpty(),
                purchasedData.quantityInfo.ordered ?: 0.0,
                purchasedData.displayInfo.description.orEmpty(),
                purchasedData.pricingInfo.unitPricePaid,
                specialInstructions.orEmpty(),
                purchasedData.substitutionInfo?.substitutionPolicy ?: SubstitutionPolicy.NONE,
                purchasedData.substitutionInfo?.substitutionItems,
                null,
                purchasedData.displayInfo.imageUrl ?: "",
                purchasedData.substitutionInfo?.isAllowed ?: false,
                purchasedData.quantityInfo.refundable?.toInt()?.let { i -> i > 0 } ?: false,
                purchasedData.quantityInfo.refunded?.toInt() ?: 0,
                purchasedData.quantityInfo.refundable?.toInt() ?: 0
            )
        )
}
