/*
 * Wraps the order-ahead service for callers. Recent orders are fetched on the injected dispatcher,
 * and any failure becomes an empty list. Store lookup calls the service directly and lets errors
 * reach the caller.
 */
package com.taltelin.mobile.storeordering.network.service

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.storeordering.network.domain.fresh.OrderAheadResponse
import com.taltelin.mobile.storeordering.network.domain.fresh.StoreResponse
import javax.inject.Inject
import kotlin.reflect.jvm.jvmName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Handles order ahead api calls and transformations.
 */
class OrderAheadInteractor @Inject constructor(
    private val api: OrderAheadService,
    private val customerProfileRepository: CustomerProfileRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    companion object {
        private val TAG = OrderAheadInteractor::class.jvmName
    }

    /**
     * returns recent orders, or an empty list on error
     */
    suspend fun getRecentOrders(response: StoreResponse): List<OrderAheadResponse> {
        // Both the profile id lookup and the service call run on the injected dispatcher inside
        // runCatching, so a failure in either yields the empty list.
        return withContext(dispatcher) {
            runCatching {
                val profileId = customerProfileRepository.getProfileId()
                api.getRecentOrders(response.divisionCode, response.number, profileId, 1)
            }
                .mapCatching { recentOrders ->
                    val data = recentOrders.data
                    // This runs inside mapCatching, so an exception while reading data or orders
                    // also falls through to the empty-list result.
                    data.orders
                }
                .getOrElse { e ->
                    e.printStackTrace()
                    emptyList()
                }
        }
    }

    /**
     * returns a store if found at api
     */
    suspend fun findStore(storeId: String): StoreResponse {
        // Runs in the caller's coroutine context with no catch, so service failures propagate to
        // the caller.
        return api.checkStoreAvailability(storeId).store
    }
}
