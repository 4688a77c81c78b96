package com.taltelin.mobile.checkout.model

import com.google.gson.annotations.Expose

/**
 * Asks the promising service to hold the chosen quote options.
 */
data class PromiseRequest(
    @Expose val quoteOptionIds: List<String>
)
