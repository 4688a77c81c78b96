package com.taltelin.mobile.checkout.model.exceptions

import com.taltelin.mobile.util.app.DetailItem

/**
 * A model representation of issues with cart items.
 */
class ItemException(detail: DetailItem,
                    url: String,
                    httpStatus: String) : CheckoutException(detail, url, httpStatus)
