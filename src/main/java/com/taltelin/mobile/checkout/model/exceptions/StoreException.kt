package com.taltelin.mobile.checkout.model.exceptions

import com.taltelin.mobile.util.app.DetailItem

/**
 * A model representation of issues with a selected store.
 */
class StoreException(detail: DetailItem,
                     url: String,
                     httpStatus: String) : CheckoutException(detail, url, httpStatus)
