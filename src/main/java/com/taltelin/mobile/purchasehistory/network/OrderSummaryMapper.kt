/*
 * Turns order data from three sources into OrderSummary values: order DTOs become Kcp summaries,
 * receipt summaries become Receipt summaries, and search summaries become either kind depending on
 * whether they carry a receipt key. For Kcp orders, the store's whole-hour UTC offset is worked
 * out by comparing the zulu begin time with the store's local pickup date and time. The begin and
 * end instants are then shifted into that offset. The only state is the injected bannerSiteUrl,
 * which supplies the base of each line item's thumbnail URL.
 */
package com.taltelin.mobile.purchasehistory.network

import com.taltelin.mobile.banner.BannerSiteUrl
import com.taltelin.mobile.datetime.parseCreationDateStringToYearMonthDay
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.ReceiptID
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
import com.taltelin.mobile.purchasehistory.network.alayer.PurchaseHistoryALayerDto
import com.taltelin.mobile.purchasehistory.network.msl.dto.OrderSummaryDTO
import com.taltelin.mobile.purchasehistory.network.msl.dto.PurchaseTypeDTO
import com.taltelin.mobile.purchasehistory.network.msl.dto.ReceiptsSummaryDTO
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter.ISO_DATE_TIME
import java.time.format.DateTimeFormatter.ISO_LOCAL_DATE
import java.time.format.DateTimeFormatter.ISO_LOCAL_TIME
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class OrderSummaryMapper @Inject constructor(
    private val bannerSiteUrl: BannerSiteUrl
) {

    /**
     * Throws NullPointerException when orderNo, a recognised status, purchaseType, grandTotal or
     * storeFeatures is missing; isCheckoutV2 defaults to false and the remaining fields may be
     * null.
     */
    fun fromKcpOrder(dto: OrderSummaryDTO): OrderSummary.Kcp {
        val creationDate = parseCreationDateStringToYearMonthDay(dto.creationDate)
        // The offset comes first because both window ends need it. It is null whenever any of its
        // three inputs is null, and then startTime and endTime are null too.
        val offset = determineTimeOffset(
            zuluTime = dto.zuluBeginDateTime,
            storeDate = dto.pickupDate,
            storeTime = dto.pickupBeginTime
        )

        // Both ends reuse the offset derived from the begin time, so a window that spans a clock
        // change keeps a single offset.
        val startTime = determineReservationWindow(dto.zuluBeginDateTime, offset)
        val endTime = determineReservationWindow(dto.zuluEndDateTime, offset)

        return OrderSummary.Kcp(
            orderNumber = dto.orderNo!!,
            status = mapOrderStatus(dto.status)!!,
            purchaseType = dto.purchaseType?.let(::toPurchaseType)!!,
            total = dto.grandTotal!!,
            handoffStoreId = dto.storeId,
            isCheckoutV2 = dto.isCheckoutV2 ?: false,
            storeFeatures = dto.storeFeatures!!,
            storeVanityName = dto.storeVanityName,
            latLong = dto.storeLatLong,
            startTime = startTime,
            endTime = endTime,
            creationZonedDateTime = creationDate,
        )
    }

    /**
     * Instacart and Delivery both become Delivery; the when is exhaustive, so a new DTO value will
     * not compile until it is mapped here.
     */
    private fun toPurchaseType(purchaseTypeDTO: PurchaseTypeDTO): PurchaseType {
        return when (purchaseTypeDTO) {
            PurchaseTypeDTO.Instacart -> PurchaseType.Delivery
            PurchaseTypeDTO.Delivery -> PurchaseType.Delivery
            PurchaseTypeDTO.Pickup -> PurchaseType.Pickup
            PurchaseTypeDTO.Ship -> PurchaseType.Ship
            PurchaseTypeDTO.InStore -> PurchaseType.InStore
            PurchaseTypeDTO.Fuel -> PurchaseType.Fuel
        }
    }

    /**
     * Both spellings of completed and cancelled are accepted, and Pending counts as in progress;
     * null or any other string gives null, which the caller's !! turns into a
     * NullPointerException.
     */
    private fun mapOrderStatus(status: String?): OrderStatus? = when (status) {
        "Pending" -> OrderStatus.IN_PROGRESS
        "In Progress" -> OrderStatus.IN_PROGRESS
        "Completed" -> OrderStatus.COMPLETE
        "Complete" -> OrderStatus.COMPLETE
        "Canceled" -> OrderStatus.CANCELED
        "Cancelled" -> OrderStatus.CANCELED
        else -> null
    }

    private fun determineReservationWindow(
        zuluTime: String?,
        offset: String?
    ): ZonedDateTime? {
        return if (zuluTime != null && offset != null) {
            // ZoneOffset.of accepts the signed hour string, e.g. a zulu time of 15:00Z with offset
            // "-5" becomes 10:00-05:00; offsets beyond ±18 throw.
            ZonedDateTime.parse(zuluTime).withZoneSameInstant(ZoneOffset.of(offset))
        } else {
            null
        }
    }

    private fun determineTimeOffset(
        zuluTime: String?,
        storeDate: String?,
        storeTime: String?,
    ): String? {
        if (zuluTime == null || storeDate == null || storeTime == null) {
            return null
        }

        // ISO_DATE_TIME tolerates the trailing zone, but LocalDateTime keeps only the wall-clock
        // fields, i.e. the UTC clock time.
        val zuluLocalDateTime = LocalDateTime.parse(zuluTime, ISO_DATE_TIME)
        val storeTimeLocal = LocalTime.parse(storeTime, ISO_LOCAL_TIME)
        val storeLocalDateTime = LocalDateTime.of(
            LocalDate.parse(storeDate, ISO_LOCAL_DATE),
            storeTimeLocal
        )

        // HOURS.between truncates toward zero, so a half-hour offset loses its minutes, e.g. 5.5
        // hours gives 5; store 10:00 against UTC 15:00 on the same day gives -5.
        val offset = ChronoUnit.HOURS.between(zuluLocalDateTime, storeLocalDateTime)

        // An explicit plus sign is added because ZoneOffset.of needs a leading sign, so 3 becomes
        // "+3" and 0 becomes "+0"; negatives already carry their minus.
        return if (offset >= 0) {
            "+$offset"
        } else {
            "$offset"
        }
    }

    /**
     * The status is always COMPLETE and orderNumber is always null. handoffStoreId joins the
     * division and store numbers with no separator. A transaction date that parses to null throws.
     */
    fun fromReceipt(dto: ReceiptsSummaryDTO): OrderSummary.Receipt {
        return OrderSummary.Receipt(
            status = OrderStatus.COMPLETE,
            purchaseType = dto.purchaseType.toPurchaseType(),
            total = dto.total,
            handoffStoreId = "${dto.divisionNumber}${dto.storeNumber}",
            storeVanityName = dto.storeVanityName,
            creationZonedDateTime = parseCreationDateStringToYearMonthDay(dto.transactionDate)!!,
            orderNumber = null,
            receiptId = ReceiptID(
                divisionNumber = dto.divisionNumber,
                storeNumber = dto.storeNumber,
                date = dto.transactionDate,
                terminalNumber = dto.terminalNumber,
                transactionId = dto.transactionId
            )
        )
    }

    /**
     * A null receiptKey gives Kcp and any other value gives Receipt. The status lookup throws
     * NoSuchElementException when no OrderStatus has a matching aLayerApiKey.
     */
    fun fromSearch(dto: PurchaseHistoryALayerDto.Summary): OrderSummary = when (dto.receiptKey) {
        null -> {
            // orderNumber must be present; storeFeatures is fixed at false/false and the vanity
            // name is null. Each thumbnail URL is the base URL, then SUMMARY_ITEM_URL, then the
            // UPC.
            OrderSummary.Kcp(
                orderNumber = dto.orderNumber!!,
                status = OrderStatus.values().first { it.aLayerApiKey == dto.status },
                purchaseType = PurchaseType.fromString(dto.purchaseType),
                total = dto.total.value,
                handoffStoreId = dto.handoffStoreId,
                storeFeatures = StoreFeatures(false, false),
                creationZonedDateTime = dto.createdDateTime,
                lineItems = dto.lineItems.map { item ->
                    OrderSummary.Item(
                        upc = item.upc,
                        imageUrl = "${bannerSiteUrl.baseUrl}$SUMMARY_ITEM_URL${item.upc}"
                    )
                },
                storeVanityName = null
            )
        }
        else -> {
            // orderNumber may stay null here, and the receipt id is parsed from receiptKey.
            OrderSummary.Receipt(
                status = OrderStatus.values().first { it.aLayerApiKey == dto.status },
                purchaseType = PurchaseType.fromString(dto.purchaseType),
                total = dto.total.value,
                handoffStoreId = dto.handoffStoreId,
                creationZonedDateTime = dto.createdDateTime,
                orderNumber = dto.orderNumber,
                lineItems = dto.lineItems.map { item ->
                    OrderSummary.Item(
                        upc = item.upc,
                        imageUrl = "${bannerSiteUrl.baseUrl}$SUMMARY_ITEM_URL${item.upc}"
                    )
                },
                receiptId = dto.receiptKey.toReceiptId()
            )
        }
    }

    /**
     * Expects at least five "~"-separated fields, in the order division, store, date, terminal,
     * transaction, e.g. "a~b~c~d~e"; fewer throws IndexOutOfBoundsException and extra fields are
     * ignored.
     */
    private fun String.toReceiptId(): ReceiptID {
        val receiptList = split("~")
        return ReceiptID(
            divisionNumber = receiptList[0],
            storeNumber = receiptList[1],
            date = receiptList[2],
            terminalNumber = receiptList[3],
            transactionId = receiptList[4]

        )
    }

    companion object {
        /**
         * Ends with a slash so the UPC is appended directly; a base URL ending in a slash produces
         * a double slash.
         */
        private const val SUMMARY_ITEM_URL = "/product/images/thumbnail/front/"
    }
}
