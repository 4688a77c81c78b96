package com.taltelin.mobile.checkout.model.exceptions

import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.DetailItem

/**
 * This is a subclass of [ApplicationException] that takes a [DetailItem] and uses its values
 * to populate the data members of the superclass.
 *
 * The [detail] field is also exposed in the constructor so as to be accessible by subclasses.
 */
open class CheckoutException(val detail: DetailItem,
                             url: String,
                             httpStatus: String) :
        ApplicationException(detail.errorMessage,
                detail.userFacingMessage,
                url,
                httpStatus) {

    /**
     * Read once from the detail at construction and may be null; later changes to the detail do
     * not reach this field.
     */
    val userFacingTitle : String? = detail.userFacingTitle
}
