/*
 * Wraps LoyaltyApi in suspend functions that run the blocking execute() on the injected IO
 * dispatcher and turn every outcome into a result value rather than an exception. A thrown
 * exception, an unsuccessful status or a missing body becomes Failure or false. The two
 * availability checks share one helper that picks the path kind and maps the answer to a
 * RewardsResult.
 */
package com.taltelin.mobile.loyalty.service

import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.loyalty.domain.AlternateIdUpdateInput
import com.taltelin.mobile.loyalty.domain.LoyaltyCardRequest
import com.taltelin.mobile.loyalty.domain.UpdateAlternateIdsRequest
import com.taltelin.mobile.loyalty.domain.UpdateAlternateIdsResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Checks and changes the shopper's loyalty card and alternate ids on the loyalty service.
 */
class LoyaltyServiceManager @Inject constructor(
    private val loyaltyApi: LoyaltyApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * A successful body is wrapped as it is; its per-change statuses are not inspected here, so
     * Success can still carry failed changes.
     */
    suspend fun updateAlternateIds(input: List<AlternateIdUpdateInput>): UpdateAlternateIdResult = withContext(dispatcher) {
        runCatching { loyaltyApi.updateAlternateIds(UpdateAlternateIdsRequest(input)).execute() }
            .getOrNull()?.takeIf { it.isSuccessful }?.body()
            ?.let { UpdateAlternateIdResult.Success(it) } ?: UpdateAlternateIdResult.Failure
    }

    /** Whether [altId] is free to become the shopper's alternate id. */
    suspend fun createAltIdValidation(altId: String, lastName: String, divisionNumber: String): RewardsResult =
        availability(ALTERNATE_ID, LoyaltyCardRequest(altId, lastName = lastName, divisionNumber = divisionNumber))

    /** Whether the card [cardNumber] exists and may be joined to the shopper's account. */
    suspend fun checkExistingPlusCard(cardNumber: String, lastName: String, divisionNumber: String): RewardsResult =
        availability(CARD, LoyaltyCardRequest(cardNumber, lastName = lastName, divisionNumber = divisionNumber))

    /**
     * Leaves firstName at its null default; the virtual card call below is the only one that sends
     * it.
     */
    suspend fun updateShoppersCard(cardNumber: String, lastName: String, divisionNumber: String): Boolean =
        send { loyaltyApi.updateCard(LoyaltyCardRequest(cardNumber, lastName = lastName, divisionNumber = divisionNumber)).execute().isSuccessful }

    suspend fun updateVirtualShopperCard(cardNumber: String, firstName: String, lastName: String, divisionNumber: String): Boolean =
        send { loyaltyApi.updateVirtualCard(LoyaltyCardRequest(cardNumber, firstName, lastName, divisionNumber)).execute().isSuccessful }

    /**
     * runCatching turns any exception from the call into false, so callers see only true or false.
     */
    private suspend fun send(call: () -> Boolean) = withContext(dispatcher) { runCatching(call).getOrDefault(false) }

    private suspend fun availability(kind: String, request: LoyaltyCardRequest): RewardsResult = withContext(dispatcher) {
        // With no usable answer, the helper returns Failure from withContext before the when below
        // runs.
        val answer = runCatching { loyaltyApi.checkAvailability(kind, request).execute() }.getOrNull()
            ?.takeIf { it.isSuccessful }?.body() ?: return@withContext RewardsResult.Failure
        // Order matters: availability is tested before kind. For example, available=true with kind
        // card gives ExistingCardNumberAvailable, and available=false with kind alternate-id gives
        // CreateAltIdUnavailable carrying the server's reason.
        when {
            answer.available && kind == ALTERNATE_ID -> RewardsResult.CreateAltIdAvailable
            answer.available -> RewardsResult.ExistingCardNumberAvailable
            kind == ALTERNATE_ID -> RewardsResult.CreateAltIdUnavailable(answer.reason)
            else -> RewardsResult.ExistingCardUnavailable(answer.reason)
        }
    }

    sealed class UpdateAlternateIdResult {
        data class Success(val updateAlternateIdsResponse: UpdateAlternateIdsResponse) : UpdateAlternateIdResult()
        object Failure : UpdateAlternateIdResult()
    }

    sealed class RewardsResult {
        object Failure : RewardsResult()
        object CreateAltIdAvailable : RewardsResult()
        object ExistingCardNumberAvailable : RewardsResult()
        data class CreateAltIdUnavailable(val reason: String?) : RewardsResult()
        data class ExistingCardUnavailable(val reason: String?) : RewardsResult()
    }

    private companion object {
        /**
         * These values fill the {kind} path segment, e.g. .../loyalty/alternate-id/availability.
         */
        const val ALTERNATE_ID = "alternate-id"
        const val CARD = "card"
    }
}
