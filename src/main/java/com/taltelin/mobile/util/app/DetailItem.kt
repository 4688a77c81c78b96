package com.taltelin.mobile.util.app

import com.google.gson.annotations.SerializedName

/**
 * Why a request failed: the part of the order at fault ([problemArea]), the validation that
 * failed, and the messages for the log and for the user.
 */
data class DetailItem(
    val problemArea: ProblemArea?,
    val validationCode: ValidationCode?,
    val errorMessage: String?,
    val userFacingTitle: String?,
    val userFacingMessage: String?,
) {
    enum class ProblemArea(val value: String) {
        @SerializedName("store") STORE("store"),
        @SerializedName("item") ITEM("item"),
        @SerializedName("fees") FEES("fees"),
        @SerializedName("fraud") FRAUD("fraud"),
        @SerializedName("reservation") RESERVATION("reservation"),
        @SerializedName("payment") PAYMENT("payment"),
        @SerializedName("retry") RETRY("retry"),
    }

    enum class ValidationCode {
        FRAUD_POSTAUTH,
    }
}
