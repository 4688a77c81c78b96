/*
 * Models balance-check outcomes as a sealed hierarchy, so an exhaustive when must handle every
 * case.
 */
package com.taltelin.mobile.walletservice.manager

import com.taltelin.mobile.walletservice.domain.CheckBalanceResponse

/**
 * Sealed class for checkbalance Results.
 */
sealed class CheckBalanceResults {
    /**
     * Only this case carries a response; the others hold nullable error details.
     */
    data class Success(val checkbalanceResponse: CheckBalanceResponse) : CheckBalanceResults()
    data class Unknown(
        val httpstatus: Int?,
        val code: String?,
        val endpoint: String?,
        val message: String?
    ) : CheckBalanceResults()

    /**
     * Same nullable fields as Unknown and LimitExceed; only the type tells them apart.
     */
    data class InvalidPin(
        val httpstatus: Int?,
        val code: String?,
        val endpoint: String?,
        val message: String?
    ) : CheckBalanceResults()

    data class LimitExceed(
        val httpstatus: Int?,
        val code: String?,
        val endpoint: String?,
        val message: String?
    ) : CheckBalanceResults()
}
