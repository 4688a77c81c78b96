/*
 * Wraps a Quotes value as the single Gson-exposed field.
 */
package com.taltelin.mobile.checkout.model

import com.google.gson.annotations.Expose

data class QuotesWrapper(
    @Expose
    val quotes: Quotes
)
