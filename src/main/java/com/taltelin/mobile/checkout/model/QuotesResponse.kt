package com.taltelin.mobile.checkout.model

import com.google.gson.annotations.Expose

/**
 * The body of a quotes call; the quotes sit under data.quotes.
 */
data class QuotesResponse(
    @Expose val data: QuotesWrapper?
)
