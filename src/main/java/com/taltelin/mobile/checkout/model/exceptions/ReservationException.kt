package com.taltelin.mobile.checkout.model.exceptions

import com.taltelin.mobile.util.app.DetailItem

/**
 * A model representation of error responses related to reservations.
 */
class ReservationException(detail: DetailItem,
                           url: String,
                           httpStatus: String) : CheckoutException(detail, url, httpStatus)
