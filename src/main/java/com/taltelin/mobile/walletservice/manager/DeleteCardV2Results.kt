/*
 * Models card-deletion outcomes as a sealed hierarchy, so an exhaustive when must handle every
 * case.
 */
package com.taltelin.mobile.walletservice.manager

sealed class DeleteCardV2Results {
    object Success : DeleteCardV2Results()
    /**
     * The three error cases share nullable status, endpoint and message fields.
     */
    data class InvalidCard(
        val httpstatus: Int?,
        val endpoint: String?,
        val message: String?
    ) :
        DeleteCardV2Results()

    data class NotFound(
        val httpstatus: Int?,
        val endpoint: String?,
        val message: String?
    ) :
        DeleteCardV2Results()

    data class Failure(
        val httpstatus: Int?,
        val endpoint: String?,
        val message: String?
    ) :
        DeleteCardV2Results()

    /**
     * Like Success, a singleton carrying no details.
     */
    object Unknown : DeleteCardV2Results()
}
