/*
 * Turns the wallet-service and balance calls into result types for callers such as WalletHelper.
 * Each method runs its blocking execute() on Dispatchers.IO, then maps a thrown IOException and
 * each HTTP status to one result case. The two wallet calls first need the customer's profile id
 * for their path, and service wrappers become PaymentMethod.WalletCard here.
 */
package com.taltelin.mobile.walletservice.manager

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.walletservice.domain.CheckBalanceRequest
import com.taltelin.mobile.walletservice.domain.PaymentData
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.service.CheckBalanceApi
import com.taltelin.mobile.walletservice.service.WalletApi
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads and changes the signed-in customer's wallet through the wallet service, and checks an EBT
 * card's balance.
 */
class WalletServiceManager @Inject constructor(
    private val walletApi: WalletApi,
    private val checkBalanceApi: CheckBalanceApi,
    private val customerProfileRepository: CustomerProfileRepository
) {
    /** The cards of the wallet, the default one first as the wallet lists them. */
    suspend fun getCardsListV2WalletManagement(): GetCardsResults = withContext(Dispatchers.IO) {
        // With no profile id there is no wallet path to call, so the read ends as Unknown without
        // sending any request.
        val profileId = customerProfileRepository.getProfileId() ?: return@withContext GetCardsResults.Failure.Unknown
        val response = try {
            walletApi.getWallet(profileId).execute()
        } catch (e: IOException) {
            // A network or I/O failure is taken as passing, so callers may try the read again.
            return@withContext GetCardsResults.Failure.RetryError
        }
        when {
            response.isSuccessful -> {
                val cards = response.body().data.payment.cards.map { wrapper ->
                    PaymentMethod.WalletCard(
                        paymentData = PaymentData.create(wrapper),
                        isDefault = wrapper.default,
                        membershipDefault = wrapper.membershipDefault,
                        imageType = wrapper.imageType,
                        isExpired = wrapper.expired,
                        isNotAllowedForFuelPay = wrapper.isNotAllowedForFuelPay
                    )
                }
                // A wallet that exists but holds no cards is Empty, never Success with an empty
                // list.
                if (cards.isEmpty()) GetCardsResults.Empty else GetCardsResults.Success(cards)
            }
            response.code() == HTTP_NOT_FOUND -> GetCardsResults.Failure.NotFoundError
            // Any 5xx, such as 503, asks for a retry; other failing codes, such as 401, fall to
            // Unknown.
            response.code() >= HTTP_SERVER_ERROR -> GetCardsResults.Failure.RetryError
            else -> GetCardsResults.Failure.Unknown
        }
    }

    /** Removes the card [cardId] from the wallet. */
    suspend fun deleteCardV2(cardId: String): DeleteCardV2Results = withContext(Dispatchers.IO) {
        val profileId = customerProfileRepository.getProfileId() ?: return@withContext DeleteCardV2Results.Unknown
        val response = try {
            walletApi.deleteCard(profileId, cardId).execute()
        } catch (e: IOException) {
            // Unlike the read, a network failure here is Unknown, not a retry, and it carries no
            // code, path or reason.
            return@withContext DeleteCardV2Results.Unknown
        }
        // The request path and the service's reason are read for every response, so each failure
        // case can report the status, where the call went and why.
        val endpoint = response.requestUrl().encodedPath
        val message = response.error()?.errors?.reason
        when {
            response.isSuccessful -> DeleteCardV2Results.Success
            response.code() == HTTP_BAD_REQUEST -> DeleteCardV2Results.InvalidCard(response.code(), endpoint, message)
            response.code() == HTTP_NOT_FOUND -> DeleteCardV2Results.NotFound(response.code(), endpoint, message)
            else -> DeleteCardV2Results.Failure(response.code(), endpoint, message)
        }
    }

    /** The balance of an EBT card, its PIN given as an eProtect token in [request]. */
    suspend fun checkBalance(request: CheckBalanceRequest): CheckBalanceResults = withContext(Dispatchers.IO) {
        // Each balance check sends a new random UUID as its first argument and needs no profile
        // id.
        val response = try {
            checkBalanceApi.getCheckBalance(UUID.randomUUID().toString(), request).execute()
        } catch (e: IOException) {
            // A thrown IOException keeps only its message; the code, error code and path are null.
            return@withContext CheckBalanceResults.Unknown(null, null, null, e.message)
        }
        val endpoint = response.requestUrl().encodedPath
        val errors = response.error()?.errors
        when {
            response.isSuccessful -> CheckBalanceResults.Success(response.body())
            // 422 becomes InvalidPin and 429 becomes LimitExceed; both keep the service's error
            // code and reason.
            response.code() == HTTP_UNPROCESSABLE -> CheckBalanceResults.InvalidPin(response.code(), errors?.code, endpoint, errors?.reason)
            response.code() == HTTP_TOO_MANY_REQUESTS -> CheckBalanceResults.LimitExceed(response.code(), errors?.code, endpoint, errors?.reason)
            else -> CheckBalanceResults.Unknown(response.code(), errors?.code, endpoint, errors?.reason)
        }
    }

    /**
     * These HTTP statuses choose a result case; 500 is a lower bound, and the others are matched
     * exactly.
     */
    private companion object {
        const val HTTP_BAD_REQUEST = 400
        const val HTTP_NOT_FOUND = 404
        const val HTTP_UNPROCESSABLE = 422
        const val HTTP_TOO_MANY_REQUESTS = 429
        const val HTTP_SERVER_ERROR = 500
    }
}
