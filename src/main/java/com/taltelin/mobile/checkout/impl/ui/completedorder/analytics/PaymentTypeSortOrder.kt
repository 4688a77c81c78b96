package com.taltelin.mobile.checkout.impl.ui.completedorder.analytics

import com.taltelin.mobile.walletservice.domain.PaymentType

/** The place of a payment type in the order events' payment lists: the order the types are declared in. */
internal val PaymentType.analyticsSortOrder: Int
    get() = ordinal
