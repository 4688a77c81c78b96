/*
 * Gson model for an error body, wrapping one Errors value marked @Expose.
 */
package com.taltelin.mobile.checkout.service.domain

import com.google.gson.annotations.Expose

data class CheckoutALayerErrorResponse(
    @Expose val errors: Errors
)
