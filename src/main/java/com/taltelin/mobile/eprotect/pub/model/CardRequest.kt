package com.taltelin.mobile.eprotect.pub.model

import arrow.core.Option

/** Request data for getting a token based on a credit or giftcard.  */
data class CardRequest(
    val cardNumber: String,
    val expMonth: Option<String>,
    val expYear: Option<String>,
    val cvv: Option<String>
)
