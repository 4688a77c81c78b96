/*
 * Builds an OrderAheadModel from an order response. The state comes from the injected state
 * mapper, the response is kept as is, and the pickup time, if present, becomes display text. That
 * text is made by parsing the timestamp as an instant, shifting it to the device's default zone,
 * then formatting date and time separately.
 */
package com.taltelin.mobile.purchasehistory.orderahead.mapper

import android.annotation.SuppressLint
import com.taltelin.mobile.datetime.formatTimeOptionalMinutesAMPMLowerCase
import com.taltelin.mobile.purchasehistory.mappers.OrderAheadStateMapper
import com.taltelin.mobile.purchasehistory.orderahead.OrderAheadDataMapper
import com.taltelin.mobile.purchasehistory.orderahead.model.OrderAheadModel
import com.taltelin.mobile.storeordering.network.domain.fresh.OrderAheadResponse
import com.taltelin.mobile.storeordering.network.domain.fresh.StoreResponse
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * DataMapper impl for [OrderAheadModel].
 */
@SuppressLint("NewApi")
class OrderAheadDataMapperImpl @Inject constructor(
    private val orderAheadStateMapper: OrderAheadStateMapper
) : OrderAheadDataMapper {

    /**
     * A null pickupDateTime yields an empty displayDate, never null.
     */
    override fun fromOrderResponse(details: OrderAheadResponse, storeDetails: StoreResponse): OrderAheadModel {
        return OrderAheadModel(
            state = orderAheadStateMapper.fromOrderResponse(details),
            orderAheadResponse = details,
            displayDate = details.pickupDateTime?.let(::getDisplayDate).orEmpty()
        )
    }

    /**
     * Returns in the format: Monday, Jan 31 | 4:30 pm
     */
    private fun getDisplayDate(pickupDateTime: String): String {
        // Instant.parse accepts only ISO-8601 instants with a zone designator such as Z. Any other
        // input throws DateTimeParseException out of fromOrderResponse.
        val time = ZonedDateTime.ofInstant(Instant.parse(pickupDateTime), ZoneId.systemDefault())
        return time.formatLongWithDayOfWeek()
    }

    private fun ZonedDateTime.formatLongWithDayOfWeek(): String {
        // "eeee" gives the full localized weekday and "MMM d" gives the short month with an
        // unpadded day, both in the default locale.
        return "${this.format(DateTimeFormatter.ofPattern("eeee, MMM d"))} | " +
            "${formatTimeOptionalMinutesAMPMLowerCase(toLocalTime())}"
    }
}
