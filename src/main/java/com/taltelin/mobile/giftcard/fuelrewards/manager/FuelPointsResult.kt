/*
 * Holds the outcome of a fuel points request: success with its data, a classified error with its
 * status text, or a generic failure message.
 */
package com.taltelin.mobile.giftcard.fuelrewards.manager

import com.taltelin.mobile.giftcard.fuelrewards.model.FuelSavingsData
import com.taltelin.mobile.giftcardservice.manager.ErrorKind

/**
 * The result of an attempted get Fuel Rewards request.
 *
 */
sealed class FuelPointsResult {
    data class Success(
        val rewards: FuelSavingsData
    ) : FuelPointsResult()

    /**
     * The status is text, and "000" is stored when the error body carries no code.
     */
    data class Error(
        val kind: ErrorKind,
        val httpStatus: String
    ) : FuelPointsResult()

    data class GenericError(val exception: String) : FuelPointsResult()
}
