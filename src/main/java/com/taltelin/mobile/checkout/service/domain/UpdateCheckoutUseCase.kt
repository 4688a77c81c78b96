/*
 * Enum of four constants, so a when over it can be exhaustive without else.
 */
package com.taltelin.mobile.checkout.service.domain

enum class UpdateCheckoutUseCase {
    MODIFY,
    ACTIVATE,
    UPDATE,
    UPDATE_PAYMENT
}
