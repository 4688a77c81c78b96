/*
 * Loads the recent order-ahead orders for the store that lafSelectors selects, maps each one to an
 * OrderAheadModel, and keeps only orders whose pickup time is less than 24 hours in the past. Two
 * configuration flags are read on every call before any network work. The store lookup comes
 * first, because getRecentOrders and the mapper both need the resulting store response.
 */
package com.taltelin.mobile.purchasehistory.orderahead.network

import android.annotation.SuppressLint
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.purchasehistory.orderahead.OrderAheadDataMapper
import com.taltelin.mobile.purchasehistory.orderahead.model.OrderAheadModel
import com.taltelin.mobile.storeordering.StoreOrderingConfigurations
import com.taltelin.mobile.storeordering.network.service.OrderAheadInteractor
import com.taltelin.mobile.toggle.Toggles
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject

@SuppressLint("NewApi")
class OrderAheadProvider @Inject constructor(
    private val orderAheadInteractor: OrderAheadInteractor,
    private val lafSelectors: LAFSelectors,
    private val toggles: Toggles,
    private val orderAheadDataMapper: OrderAheadDataMapper,
    private val configurationManager: ConfigurationManager
) {

    private fun isOrderAheadEnabled(): Boolean {
        return configurationManager
            .getConfiguration(StoreOrderingConfigurations.OrderAhead).isEnabled
    }

    private fun isOrderAheadWidgetDisabled(): Boolean {
        return configurationManager
            .getConfiguration(StoreOrderingConfigurations.OrderAheadWidgetDisabled).isEnabled
    }

    suspend fun getOrderAheadItems(): List<OrderAheadModel> {
        // Returns empty unless OrderAhead is enabled and OrderAheadWidgetDisabled is not.
        if (!isOrderAheadEnabled() || isOrderAheadWidgetDisabled()) {
            return emptyList()
        }

        // any failure while loading, mapping or filtering yields an empty list
        return kotlin.runCatching {
            // A null store selection is still looked up, passed as an empty string, instead of
            // returning early.
            val divStore = lafSelectors.divStore() ?: ""
            orderAheadInteractor.findStore(divStore)
        }
            .getOrNull()
            ?.let { storeResponse ->
                kotlin.runCatching { orderAheadInteractor.getRecentOrders(storeResponse) }
                    .mapCatching { orders ->
                        orders
                            .mapNotNull { response ->
                                orderAheadDataMapper.fromOrderResponse(response, storeResponse)
                            }
                            .filter {
                                // Orders without a pickup time are always kept.
                                val pickupDateTime = it.orderAheadResponse.pickupDateTime
                                    ?: return@filter true
                                // Despite its name, this holds the pickup instant in UTC. A string
                                // that Instant.parse rejects throws inside mapCatching, so the
                                // whole list comes back empty, not just that order.
                                val now = ZonedDateTime.ofInstant(
                                    Instant.parse(pickupDateTime),
                                    ZoneOffset.UTC
                                )
                                // Minutes from the current UTC time to pickup, negative once
                                // pickup has passed. For example, a pickup 90 minutes ago gives
                                // -90 and is kept, one 25 hours ago gives -1500 and is dropped,
                                // and future pickups are positive.
                                val minutesUntilDiff = LocalDateTime.now(ZoneOffset.UTC)
                                    .until(now, ChronoUnit.MINUTES)

                                // display orders in the last 24hrs
                                minutesUntilDiff >= -24 * 60
                            }
                    }
                    .getOrNull()
            }
            .orEmpty()
    }
}
