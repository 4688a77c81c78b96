/*
 * Builds the score for one month, as a flow, from a local database that can be refreshed from
 * remote services first. fetchOptUpScores stores a fresh score response before reading the cache,
 * while getOptUpScore only reads the cache. The cache read can fall back to another month, or
 * fetch and store order details for the month and then read again with the forced lookup flag.
 * Service failures never stop the flow. They are gathered in one list that is handed down the
 * chain and returned inside the final MonthResult.
 */
package com.taltelin.mobile.newoptup.impl.util

import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.newoptup.impl.database.OptUpDatabaseManager
import com.taltelin.mobile.newoptup.impl.database.score.OptUpAvailableMonthList
import com.taltelin.mobile.newoptup.impl.model.MonthlyScore
import com.taltelin.mobile.newoptup.impl.service.OptUpServiceManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class OptUpManager @Inject constructor(
    private val databaseManager: OptUpDatabaseManager,
    private val serviceManager: OptUpServiceManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Fetches OptUp scores from the service, stores them, then reads the requested month from the cache.
     * @param monthId the month to read from the cache; may be null.
     */
    fun fetchOptUpScores(monthId: String?): Flow<MonthResult> = flow {
        // This list collects service failures. It is shared with every later call so that the
        // caller sees both a score failure and an order-details failure in the same result.
        val failuresList = mutableListOf<ServiceFailureDataWrapper>()
        when (val serviceResult = serviceManager.fetchOptUpScores()) {
            is OptUpServiceManager.OptUpScoreResponseResult.Success -> {
                databaseManager.storeInDatabase(serviceResult.response)
            }
            is OptUpServiceManager.OptUpScoreResponseResult.Failure -> {
                failuresList.add(
                    ServiceFailureDataWrapper(serviceResult.responseCode, serviceResult.endPoint)
                )
            }
        }
        // The cache is read only after the store step. Emitting first would return scores from
        // before the refresh. On failure the cache is still read, so older data can still be
        // shown.
        emit(fetchOptUpScoresFromCache(monthId, failuresList))
    }.flowOn(dispatcher)

    /**
     * Gets the opt up score for a single month. Does not fetch scores from the service layer.
     *
     * @param monthId The month for which we're getting the opt up score for.
     *
     * @return A flow emitting result for requested month.
     */
    fun getOptUpScore(monthId: String): Flow<MonthResult> = flow {
        // The empty list means a result from this path never reports service failures from this
        // call.
        emit(fetchOptUpScoresFromCache(monthId, mutableListOf()))
    }.flowOn(dispatcher)

    private suspend fun fetchOptUpScoresFromCache(
        monthId: String?,
        failuresList: MutableList<ServiceFailureDataWrapper>
    ): MonthResult {
        // The lookup passes false here. forceFetchScoreFromCache repeats it with true.
        val cacheResponse = databaseManager.getScoreByMonth(monthId, false)
        return when (cacheResponse) {
            is OptUpDatabaseManager.MonthScoreResult.EmptyCache -> {
                // No db cache, let the consumer know
                MonthResult.NoCache(failuresList)
            }
            is OptUpDatabaseManager.MonthScoreResult.MonthResult -> {
                buildMonth(cacheResponse.monthScore, cacheResponse.availableMonthList, failuresList)
            }
            is OptUpDatabaseManager.MonthScoreResult.MonthNotFound -> {
                // Requested month is missing, fall back to the first available month
                val monthId = cacheResponse.availableMonthList.first().monthId
                forceFetchScoreFromCache(monthId, failuresList)
            }
            is OptUpDatabaseManager.MonthScoreResult.RequireProductsFetch -> {
                // The database asked for order details first. The month and year it returns are
                // used for the orders request, and its monthId is used for the read that follows.
                fetchOptUpOrders(cacheResponse.monthId, cacheResponse.month, cacheResponse.year, failuresList)
            }
        }
    }

    private suspend fun fetchOptUpOrders(
        monthId: String,
        month: Int,
        year: Int,
        failuresList: MutableList<ServiceFailureDataWrapper>
    ): MonthResult {
        when (val serviceResult = serviceManager.fetchOptUpOrdersDetails(month, year)) {
            is OptUpServiceManager.OptUpOrdersDetailsResponseResult.Success -> {
                databaseManager.storeOrdersByMonth(serviceResult.response, month, year)
            }
            is OptUpServiceManager.OptUpOrdersDetailsResponseResult.Failure -> {
                failuresList.add(
                    ServiceFailureDataWrapper(serviceResult.responseCode, serviceResult.endPoint)
                )
            }
        }
        // The cache is read again whether or not the orders fetch succeeded.
        return forceFetchScoreFromCache(monthId, failuresList)
    }

    private suspend fun forceFetchScoreFromCache(
        monthId: String,
        failuresList: MutableList<ServiceFailureDataWrapper>
    ): MonthResult {
        // This read is not sent back through fetchOptUpScoresFromCache. MonthNotFound and
        // RequireProductsFetch both fall into the else branch here, so the fallback chain ends
        // after one retry.
        return when (val cacheResult = databaseManager.getScoreByMonth(monthId, true)) {
            is OptUpDatabaseManager.MonthScoreResult.MonthResult -> {
                buildMonth(cacheResult.monthScore, cacheResult.availableMonthList, failuresList)
            }
            is OptUpDatabaseManager.MonthScoreResult.EmptyCache -> {
                // No db cache, let the consumer know
                MonthResult.NoCache(failuresList)
            }
            else -> {
                // Any other cache state is reported as a failure
                MonthResult.Failure
            }
        }
    }

    private fun buildMonth(
        monthlyScore: MonthlyScore,
        availableMonthList: List<OptUpAvailableMonthList>,
        failuresList: List<ServiceFailureDataWrapper>
    ): MonthResult.Month {
        // Maps each list position to its month id, so that a missing neighbour at either end of
        // the list comes back as null.
        val monthIdMap = availableMonthList.mapIndexed { index, list ->
            index to list.monthId
        }.toMap()
        val index = availableMonthList.indexOfFirst { it.monthId == monthlyScore.id }
        // Previous is the following list entry and next is the one before it. For example, with
        // ids [C, B, A] and a score for B at index 1, previous is A and next is C. For C, next is
        // null. If the score's id is not in the list, both are null.
        val previousMonthId = if (index >= 0) monthIdMap[index + 1] else null
        val nextMonthId = if (index >= 0) monthIdMap[index - 1] else null

        return MonthResult.Month(monthlyScore, previousMonthId, nextMonthId, failuresList)
    }

    /**
     * These are the outcomes that reach the flow's collector. NoCache and Month carry the
     * collected failures, while Failure carries none.
     */
    sealed class MonthResult {
        data class Month(
            val monthlyScore: MonthlyScore,
            val previousMonthId: String?,
            val nextMonthId: String?,
            val failures: List<ServiceFailureDataWrapper>
        ) : MonthResult()

        data class NoCache(
            val failures: List<ServiceFailureDataWrapper>
        ) : MonthResult()

        object Failure : MonthResult()
    }

    data class ServiceFailureDataWrapper(
        val responseCode: Int,
        val endPoint: String
    )
}
