package com.taltelin.mobile.wallet.krdc.data

/**
 * The bank-account (ACH) part of an enrollment answer: its result code and message.
 */
data class Ach(
    val data: Response
)
